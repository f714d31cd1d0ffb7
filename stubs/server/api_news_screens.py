"""The news screens' calls: leaders, accounts ("headers") and their items."""
from server import route, ApiError, STORE, page_of


def one(key, params):
    item = next((x for x in STORE[key] if str(x['id']) == str(params.get('id'))), None)
    if item is None:
        raise ApiError('no such item: ' + str(params.get('id')))
    return item


@route('/leader/list')
def leader_list(params, req):
    return page_of([{k: v for k, v in x.items() if k != 'news'} for x in STORE['news_screens_leaders']], params)


@route('/leader/info')
def leader_info(params, req):
    return {k: v for k, v in one('news_screens_leaders', params).items() if k != 'news'}


@route('/leader/news')
def leader_news(params, req):
    return page_of(one('news_screens_leaders', params)['news'], params)


@route('/header/news')
def header_news(params, req):
    return page_of(one('news_screens_headers', params)['news'], params)
