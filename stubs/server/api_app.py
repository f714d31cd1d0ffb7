"""Stand-in calls of the app's main screen: its bottom tabs, the latest release, and the counts of
reads, finished broadcasts (per content id) and the player's auth codes."""
from server import route, ApiError, STORE


@route('/app/homeTabs')
def home_tabs(params, req):
    return STORE['app_home_tabs']


@route('/app/update')
def update(params, req):
    return STORE['app_update']


def count(key, params):
    cid = params.get('contentid', '')
    if not cid.isdigit():
        raise ApiError('contentid is required')
    counts = STORE.setdefault(key, {})
    counts[cid] = counts.get(cid, 0) + 1
    return {'contentid': int(cid), 'count': counts[cid]}


@route('/app/newsHit')
def news_hit(params, req):
    return count('app_hits', params)


@route('/app/endBroadcasting')
def end_broadcasting(params, req):
    return count('app_end_broadcasts', params)


@route('/app/authCode')
def auth_code(params, req):
    if not params.get('auth'):
        raise ApiError('auth is required')
    record = {k: params.get(k) for k in ('uid', 'siteid', 'auth')}
    STORE.setdefault('app_auth_codes', []).append(record)
    return record
