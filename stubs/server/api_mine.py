"""The mine module's calls: login by an SMS code (this stand-in is the SMS gateway too) or by a
third-party identity, the user's info, binding a phone, editing it, messages, posts, updates."""
import base64, random, secrets, time
from server import route, ApiError, STORE, page_of, user_of

KEY = b'pellavia.credential.key.v1'  # EncryptUtil's key: credentials come XORed with it, in Base64


def decrypt(text):
    return bytes(b ^ KEY[i % len(KEY)] for i, b in enumerate(base64.b64decode(text or ''))).decode()


def users():
    return STORE.setdefault('mine_users', [])


def new_user(**fields):
    user = dict(dict(phone='', nickname='', avatar='', auth_flag=1), uid=max([u['uid'] for u in users()], default=0) + 1, **fields)
    users().append(user)
    return user


def session(user, token=None):
    if token is None:
        token = secrets.token_hex(16)
        STORE.setdefault('sessions', {})[token] = user
    return dict(user, token=token)


def check_code(phone, code):
    codes = STORE.setdefault('mine_codes', {})
    if not code or codes.get(phone) != code:
        raise ApiError('wrong verification code')
    del codes[phone]


@route('/mine/getCode')
def get_code(params, req):
    phone = decrypt(params.get('username'))
    if len(phone) != 11 or not phone.isdigit():
        raise ApiError('please enter an 11-digit phone number')
    code = STORE.setdefault('mine_codes', {})[phone] = '%06d' % random.randrange(1000000)
    print('SMS to %s: your code is %s' % (phone, code), flush=True)
    return {'sms': code}


@route('/mine/login')
def login(params, req):
    phone = decrypt(params.get('username'))
    check_code(phone, decrypt(params.get('password')))
    return session(next((u for u in users() if u['phone'] == phone), None) or new_user(phone=phone))


@route('/mine/authLogin')
def auth_login(params, req):
    if not params.get('uid') or not params.get('source'):
        raise ApiError('the sign-in gave no identity')
    key = params['source'] + ':' + params['uid']
    return session(next((u for u in users() if u.get('auth') == key), None) or new_user(
        auth=key, nickname=params.get('name', ''), avatar=params.get('iconurl', ''), auth_flag=0))


@route('/mine/userInfo')
def user_info(params, req):
    return session(user_of(req), req.headers['token'])


@route('/mine/bindPhone')
def bind_phone(params, req):
    user, phone = user_of(req), decrypt(params.get('phone'))
    check_code(phone, decrypt(params.get('code')))
    if any(u is not user and u['phone'] == phone for u in users()):
        raise ApiError('this phone is bound to another account')
    user['phone'] = phone
    return session(user, req.headers['token'])


@route('/mine/editUserInfo')
def edit_user_info(params, req):
    user, nickname = user_of(req), (params.get('nickname') or '').strip()
    if not nickname:
        raise ApiError('please enter a nickname')
    user.update(nickname=nickname, auth_flag=0)
    return session(user, req.headers['token'])


def message_list(kind):
    def handler(params, req):
        uid = user_of(req)['uid']
        # comments and replies are the user's own; system and push messages go to everybody
        return page_of([m for m in STORE['mine_messages'][kind] if m.get('uid', uid) == uid], params)
    return handler


for kind in ('comment', 'reply', 'system', 'push'):
    route('/mine/message/' + kind)(message_list(kind))


@route('/mine/publishNews')
def publish_news(params, req):
    user = user_of(req)
    for key in ('title', 'detail'):
        if not (params.get(key) or '').strip():
            raise ApiError('please enter the ' + key)
    posts = STORE.setdefault('mine_posts', [])
    post = {k: params.get(k, '') for k in ('title', 'detail', 'name', 'phone', 'address')}
    post.update(id=len(posts) + 1, uid=user['uid'], type=int(params.get('type') or 1),
                files=[name for _, name, _ in req.files], time=int(time.time()))
    posts.append(post)
    return post

