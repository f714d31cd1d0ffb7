"""Media tab calls: the menu, a channel's entries, TV channels, a newspaper's latest issue and its articles."""
from server import route, ApiError, STORE


def num(params, key):
    try:
        return int(params.get(key) or 0)
    except ValueError:
        raise ApiError('bad ' + key)


@route('/media/menu')
def menu(params, req):
    return STORE['media_menu']


@route('/media/list')
def entries(params, req):
    return [e for e in STORE['media_entries'] if e['channelId'] == num(params, 'channelId')]


@route('/media/tv')
def tv(params, req):
    return [c for c in STORE['media_tv'] if c['channelId'] == num(params, 'channelId')]


@route('/media/paper')
def paper(params, req):
    """The latest issue of channelId's paper or, without a channel, of news column parentId's, with its pages' titles."""
    cid, parent = num(params, 'channelId'), num(params, 'parentId')
    issues = [p for p in STORE['media_papers'] if (p['channelId'] == cid if cid > 0 else p['parentId'] == parent)]
    if not issues:
        raise ApiError('no such newspaper')
    issue = max(issues, key=lambda p: p['paper_date'])
    arts = [a for a in STORE['media_paper_articles'] if a['paper_id'] == issue['id']]
    pages = [dict(page, newstitle=[{k: a[k] for k in ('contentid', 'paper_id', 'news_title')} for a in arts if a['page'] == page['id']])
             for page in issue['pages']]
    return dict({k: issue[k] for k in ('id', 'paper_name', 'paper_date')}, list=pages)


@route('/media/paperDetails')
def article(params, req):
    for a in STORE['media_paper_articles']:
        if a['contentid'] == num(params, 'contentId') and a['paper_id'] == num(params, 'paperId'):
            return a
    raise ApiError('no such article')
