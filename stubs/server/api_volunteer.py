"""Volunteering calls: a volunteer's record and team, projects (paged) and their details, and
punching in (bj 1) and out (bj 2) of a project, checked by the string the app's getCm computes."""
import hashlib, time
from server import route, ApiError, STORE, page_of


def volunteer(uid):
    for u in STORE['volunteer_users']:
        if str(u['uid']) == str(uid):
            return u
    raise ApiError('not a registered volunteer')


def project(pid):
    for p in STORE['volunteer_projects']:
        if str(p['id']) == str(pid):
            return p
    raise ApiError('no such project')


def check_string(pid, uid, zid, bj):
    """MD5 (lower-case hex) of the MD5 of "pid+uid+zid+bj"."""
    md5 = lambda s: hashlib.md5(s.encode()).hexdigest()
    return md5(md5(f'{pid}+{uid}+{zid}+{bj}'))


@route('/volunteer/info')
def info(params, req):
    u = volunteer(params.get('uid'))
    return {k: u[k] for k in ('uid', 'usernames', 'pic', 'team', 'service_time')}


@route('/volunteer/users')
def team(params, req):
    """The volunteers registered in uid's team."""
    zid = volunteer(params.get('uid'))['zid']
    return [{'pic': u['pic'], 'usernames': u['usernames']} for u in STORE['volunteer_users'] if u['zid'] == zid]


@route('/volunteer/project')
def projects(params, req):
    return page_of(STORE['volunteer_projects'], params, 'pagesize')


@route('/volunteer/projectDetails')
def details(params, req):
    return project(params.get('pid'))


@route('/volunteer/punch')
def punch(params, req):
    p = params
    if volunteer(p.get('uid'))['zid'] != p.get('zid'):
        raise ApiError('not a volunteer of this team')
    if p.get('cm') != check_string(p.get('pid'), p.get('uid'), p.get('zid'), p.get('bj')):
        raise ApiError('check failed')
    project(p.get('pid'))
    try:
        float(p['lat']), float(p['lng'])
    except (KeyError, ValueError):
        raise ApiError('no location')
    punches = STORE.setdefault('volunteer_punches', {})
    key, now = f"{p['pid']}:{p['uid']}", time.strftime('%Y-%m-%d %H:%M:%S')
    if p.get('bj') == '1':
        if key in punches:
            raise ApiError('already punched in')
        punches[key] = now
        return {'starttime': now, 'endtime': None}
    if p.get('bj') == '2':
        if key not in punches:
            raise ApiError('not punched in')
        return {'starttime': punches.pop(key), 'endtime': now}
    raise ApiError('bad bj')
