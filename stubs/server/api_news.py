"""The news calls (NewsApi and the collect/digg/report workers): columns, lists, specials,
details, comments, search, and each user's records and collections (type 1 news, 2 video,
3 special, 4 poster), from "news_*" data."""
from datetime import datetime, timedelta
from server import route, ApiError, STORE, page_of, user_of

VIDEO, SPECIAL = 4, 5


def items():
    return sorted(STORE['news_items'], key=lambda x: -x['contentid'])


def listed(x):
    return {k: v for k, v in x.items() if k not in ('content', 'summary', 'classfiyList', 'topicImageUrl')}


def item(cid, model=None):
    x = next((x for x in STORE['news_items'] if str(x['contentid']) == str(cid)), None)
    if x is None or model and x['modelid'] != model:
        raise ApiError('no such item: %s' % cid)
    return x


def kind(x):
    return 2 if x['modelid'] == VIDEO else 3 if x['modelid'] == SPECIAL else 1


def who(req, required=True):
    user = user_of(req, required)
    return user and str(user['uid'])


def mine(req, required=True):
    key = who(req, required)
    return key and STORE.setdefault('news_users', {}).setdefault(key, {'records': {}, 'collections': {}})


def kept(req, part, kind_, cid=None):
    """A user's ids of one kind, newest first; cid moves to the front."""
    ids = mine(req)[part].setdefault(str(kind_), [])
    if cid is not None:
        ids[:] = [cid] + [i for i in ids if i != cid]
    return ids


def diggs(kind_, cid):
    return STORE.setdefault('news_diggs', {}).setdefault('%s:%s' % (kind_, cid), [])


def digg(kind_, cid, req):
    uids = diggs(kind_, cid)
    return {'diggNum': len(uids), 'isDigg': int(who(req, False) in uids)}


@route('/news/columns')
def columns(params, req):
    return STORE['news_columns'].get(params.get('modelid', ''), [])


@route('/news/list')
def news_list(params, req):
    cat = int(params.get('subId') or params.get('categoryId') or 0)
    found = [listed(x) for x in items() if x.get('catid') == cat and 'topicId' not in x]
    if params.get('maxId'):
        # the page after the one that began with maxId, unmoved by items added since
        size = int(params.get('pageSize') or 10)
        return [x for x in found if x['contentid'] <= int(params['maxId'])][size:2 * size]
    return page_of(found, params)


@route('/news/hours24')
def hours24(params, req):
    at = lambda x: datetime.strptime(x['time'], '%Y-%m-%d %H:%M')
    dated = [listed(x) for x in items() if x.get('time')]
    newest = max(map(at, dated))
    return page_of(sorted((x for x in dated if newest - at(x) <= timedelta(hours=24)), key=at, reverse=True), params)


@route('/news/specialList')
def special_list(params, req):
    cat = int(params.get('categoryId') or 0)
    return page_of([listed(x) for x in items() if x['modelid'] == SPECIAL and cat in (0, -1, x['catid'])], params)


@route('/news/specialDetails')
def special_details(params, req):
    x = item(params.get('topicId'), SPECIAL)
    cls = params.get('classfiyId') or x['classfiyList'][0]['channelId']
    found = [listed(n) for n in items() if n.get('topicId') == x['contentid'] and str(n.get('classfiyId')) == str(cls)]
    if mine(req, False):
        kept(req, 'records', 3, x['contentid'])
    share = {'title': x['title'], 'summary': x['summary'], 'image': x['topicImageUrl'], 'url': x.get('url')}
    return dict(id=x['contentid'], title=x['title'], topicImageUrl=x['topicImageUrl'], summary=x['summary'],
                classfiyList=x['classfiyList'], newsList=page_of(found, params), shareEntity=share, diggEntity=digg(3, x['contentid'], req))


def details(params, req, model=None):
    x = item(params.get('contentid'), model)
    user = mine(req, False)
    if user:
        kept(req, 'records', kind(x), x['contentid'])
    d = dict(x, commentNum=sum(c['contentid'] == x['contentid'] for c in STORE.setdefault('news_comments', [])),
             iscollect=int(bool(user) and x['contentid'] in kept(req, 'collections', kind(x))), diggEntity=digg(kind(x), x['contentid'], req))
    d['shareEntity'] = {'title': x['title'], 'image': x.get('thumb'), 'url': x.get('url')}
    return d


route('/news/details')(lambda params, req: details(params, req))
route('/news/videoDetails')(lambda params, req: details(params, req, VIDEO))
route('/news/videoPage')(lambda params, req: details(params, req, VIDEO))


@route('/news/atlas')
def atlas(params, req):
    x = item(params.get('contentid'), 2)
    return dict(contentid=x['contentid'], title=x['title'], source=x.get('source'), galleryList=[{'imageURL': u, 'description': d} for u, d in zip(x['images'], x['captions'])])


@route('/news/comment/send')
def send_comment(params, req):
    user = user_of(req)
    content, parent = (params.get('content') or '').strip(), int(params.get('parentId') or 0)
    if not content:
        raise ApiError('the comment is empty')
    cid = item(params.get('contentid'))['contentid']
    comments = STORE.setdefault('news_comments', [])
    c = dict(id=len(comments) + 1, contentid=cid, parentId=parent, content=content, nickname=user.get('nickname') or user.get('phone'),
             avatar=user.get('avatar'), time=datetime.now().strftime('%Y-%m-%d %H:%M'))
    if parent and not any(p['id'] == parent and p['contentid'] == cid for p in comments):
        raise ApiError('no such comment: %s' % parent)
    comments.append(c)


@route('/news/comments')
def comments(params, req):
    all_ = [c for c in STORE.setdefault('news_comments', []) if str(c['contentid']) == str(params.get('contentid'))]
    top = [dict(c, commentsList=[r for r in all_ if r['parentId'] == c['id']]) for c in reversed(all_) if not c['parentId']]
    return {'total': len(top), 'commentsList': page_of(top, params)}


@route('/news/search')
def search(params, req):
    word, type_ = (params.get('keyword') or '').strip(), int(params.get('type') or 1)
    if not word:
        raise ApiError('enter a keyword')
    if int(params.get('page') or 1) == 1 and type_ == 1:  # once a search: the news tab's first page
        STORE['news_hots'][word.lower()] = STORE['news_hots'].get(word.lower(), 0) + 1
    return page_of([listed(x) for x in items() if word.lower() in x['title'].lower() and kind(x) == type_], params)


def posters(ids):
    return [p for i in ids for p in STORE['news_posters'] if p['id'] == i]


@route('/news/searchPoster')
def search_poster(params, req):
    word = (params.get('keyword') or '').lower()
    ids = kept(req, 'collections', 4) if mine(req, False) else []
    return page_of([dict(p, iscollect=int(p['id'] in ids)) for p in STORE['news_posters'] if word in p['title'].lower()], params)


@route('/news/searchHots')
def search_hots(params, req):
    return sorted(STORE['news_hots'], key=lambda w: -STORE['news_hots'][w])[:8]


for part, path, kinds in (('records', 'record', None), ('records', 'topicRecord', 3), ('collections', 'collection', None)):
    def listing(params, req, part=part, kinds=kinds):
        return page_of([listed(item(i)) for i in kept(req, part, kinds or params.get('type') or 1)], params)

    def clear(params, req, part=part, kinds=kinds):
        kept(req, part, kinds or params.get('type') or 1).clear()
    route('/news/' + path)(listing)
    route('/news/%s/clear' % path)(clear)


@route('/news/collectionPoster')
def collection_poster(params, req):
    return page_of([dict(p, iscollect=1) for p in posters(kept(req, 'collections', 4))], params)


@route('/news/collect')
def collect(params, req):
    type_, cid = int(params.get('type') or 1), int(params.get('id') or 0)
    if type_ != 4:
        item(cid)
    elif not posters([cid]):
        raise ApiError('no such poster: %s' % cid)
    ids = kept(req, 'collections', type_, cid)
    if params.get('cancel') == 'true':
        ids.remove(cid)


@route('/news/digg')
def digg_it(params, req):
    key, type_ = who(req), params.get('type') or 3
    uids = diggs(type_, params.get('id'))
    uids.remove(key) if key in uids else uids.append(key)
    return digg(type_, params.get('id'), req)


@route('/news/report')
def report(params, req):
    if not params.get('reason'):
        raise ApiError('choose a reason')
    STORE.setdefault('news_reports', []).append({k: params.get(k) for k in ('reason', 'fromId', 'fromType')})
