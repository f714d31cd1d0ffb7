"""Volunteering calls: a volunteer's record and team, projects (paged), and punching in (bj 1) and
out (bj 2) of a project, checked by the string the app's getCm computes."""
import hashlib, time
from server import route, ApiError, STORE, page_of


def find(key, id_key, value, msg):
    for item in STORE[key]:
        if str(item[id_key]) == str(value):
            return item
    raise ApiError(msg)


def volunteer(uid):
    return find('volunteer_users', 'uid', uid, 'not a registered volunteer')


def check_string(pid, uid, zid, bj):
    """MD5 (hex) of the MD5 of "pid+uid+zid+bj"."""
    md5 = lambda s: hashlib.md5(s.encode()).hexdigest()
    return md5(md5(f'{pid}+{uid}+{zid}+{bj}'))


@route('/volunteer/info')
def info(params, req):
    return volunteer(params.get('uid'))


@route('/volunteer/users')
def team(params, req):
    """The volunteers registered in uid's team."""
    zid = volunteer(params.get('uid'))['zid']
    return [u for u in STORE['volunteer_users'] if u['zid'] == zid]


@route('/volunteer/project')
def projects(params, req):
    return page_of(STORE['volunteer_projects'], params, 'pagesize')


@route('/volunteer/projectDetails')
def details(params, req):
    return find('volunteer_projects', 'id', params.get('pid'), 'no such project')


@route('/volunteer/punch')
def punch(params, req):
    p = params
    if volunteer(p.get('uid'))['zid'] != p.get('zid'):
        raise ApiError('not a volunteer of this team')
    if p.get('cm') != check_string(p.get('pid'), p.get('uid'), p.get('zid'), p.get('bj')):
        raise ApiError('check failed')
    details({'pid': p.get('pid')}, req)
    try:
        float(p['lat']), float(p['lng'])
    except (KeyError, ValueError):
        raise ApiError('no location')
    punches = STORE.setdefault('volunteer_punches', {})
    key, now = p['pid'] + ':' + p['uid'], time.strftime('%Y-%m-%d %H:%M:%S')
    if p.get('bj') == '1':
        if key in punches:
            raise ApiError('already punched in')
        punches[key] = now
        return {'starttime': now, 'endtime': None}
    if p.get('bj') != '2' or key not in punches:
        raise ApiError('not punched in')
    return {'starttime': punches.pop(key), 'endtime': now}
