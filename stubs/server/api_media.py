"""Media tab calls: the menu, a channel's entries (outlets or radio stations), TV channels, and a
newspaper's latest issue with the titles of each page and its articles."""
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
    cid = num(params, 'channelId')
    return [e for e in STORE['media_entries'] if e['channelId'] == cid]


@route('/media/tv')
def tv(params, req):
    cid = num(params, 'channelId')
    return [c for c in STORE['media_tv'] if c['channelId'] == cid]


@route('/media/paper')
def paper(params, req):
    """The latest issue of channel channelId's paper, or, when there is no channel, of news column parentId's."""
    cid, parent = num(params, 'channelId'), num(params, 'parentId')
    issues = [p for p in STORE['media_papers'] if (p['channelId'] == cid if cid > 0 else p['parentId'] == parent)]
    if not issues:
        raise ApiError('no such newspaper')
    issue = max(issues, key=lambda p: p['paper_date'])
    articles = [a for a in STORE['media_paper_articles'] if a['paper_id'] == issue['id']]
    pages = [dict(page, newstitle=[{k: a[k] for k in ('contentid', 'paper_id', 'news_title')}
                                   for a in articles if a['page'] == page['id']]) for page in issue['pages']]
    return {'id': issue['id'], 'paper_name': issue['paper_name'], 'paper_date': issue['paper_date'], 'list': pages}


@route('/media/paperDetails')
def article(params, req):
    cid, pid = num(params, 'contentId'), num(params, 'paperId')
    for a in STORE['media_paper_articles']:
        if a['contentid'] == cid and a['paper_id'] == pid:
            return {k: a[k] for k in ('contentid', 'news_title', 'content')}
    raise ApiError('no such article')
