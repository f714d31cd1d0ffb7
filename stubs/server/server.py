#!/usr/bin/env python3
"""Stand-in for the app's backend: a small HTTP server that answers the calls the app's API
interfaces declare, from JSON data files, and keeps what the app posts (in memory).

    python3 stubs/server/server.py [--port 8080] stubs/data/*.json

Every reply is {"code": 0, "msg": "ok", "data": ...}; a refused call has another code and the
reason in msg. Parameters come from the query string, a form or a multipart body alike. The
calls live in the api_*.py files beside this one, each registering its paths with @route."""
import argparse, glob, importlib.util, json, os, sys, threading
from email.parser import BytesParser
from email.policy import HTTP
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlparse

ROUTES = {}
STORE = {}
LOCK = threading.Lock()


class ApiError(Exception):
    def __init__(self, msg, code=1):
        super().__init__(msg)
        self.code = code


def route(path):
    def register(fn):
        ROUTES[path] = fn
        return fn
    return register


def page_of(items, params, size_key='pageSize'):
    """The page that "page" names (from 1), of "pageSize" rows (10 unless given)."""
    page = int(params.get('page') or 1)
    size = int(params.get(size_key) or params.get('pagesize') or params.get('pageSize') or 10)
    return items[(page - 1) * size: page * size]


def user_of(request, required=True):
    """The logged-in user that the "token" header names."""
    user = STORE.setdefault('sessions', {}).get(request.headers.get('token') or '')
    if user is None and required:
        raise ApiError('please log in', 401)
    return user


class Handler(BaseHTTPRequestHandler):
    def handle_call(self):
        url = urlparse(self.path)
        params = dict(parse_qsl(url.query))
        self.files = []
        length = int(self.headers.get('Content-Length') or 0)
        body = self.rfile.read(length) if length else b''
        kind = self.headers.get('Content-Type', '')
        if kind.startswith('application/x-www-form-urlencoded'):
            params.update(parse_qsl(body.decode()))
        elif kind.startswith('multipart/form-data'):
            msg = BytesParser(policy=HTTP).parsebytes(b'Content-Type: ' + kind.encode() + b'\r\n\r\n' + body)
            for part in msg.iter_parts():
                name = part.get_param('name', header='content-disposition')
                if part.get_filename():
                    self.files.append((name, part.get_filename(), len(part.get_payload(decode=True))))
                else:
                    params[name] = part.get_content()
        elif kind.startswith('application/json') and body:
            params.update(json.loads(body))
        fn = ROUTES.get(url.path.rstrip('/') or '/')
        if fn is None:
            return self.reply(404, {'code': 404, 'msg': 'no such call: ' + url.path, 'data': None})
        try:
            with LOCK:
                data = fn(params, self)
            self.reply(200, {'code': 0, 'msg': 'ok', 'data': data})
        except ApiError as e:
            self.reply(200, {'code': e.code, 'msg': str(e), 'data': None})

    do_GET = do_POST = do_PUT = do_DELETE = handle_call

    def reply(self, status, obj):
        out = json.dumps(obj, ensure_ascii=False).encode()
        self.send_response(status)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(out)))
        self.end_headers()
        self.wfile.write(out)

    def log_message(self, *args):
        pass


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--port', type=int, default=8080)
    ap.add_argument('data', nargs='+')
    args = ap.parse_args()
    for path in args.data:
        with open(path, encoding='utf-8') as f:
            STORE.update(json.load(f))
    here = os.path.dirname(os.path.abspath(__file__))
    sys.modules['server'] = sys.modules[__name__]
    for path in sorted(glob.glob(os.path.join(here, 'api_*.py'))):
        spec = importlib.util.spec_from_file_location(os.path.basename(path)[:-3], path)
        spec.loader.exec_module(importlib.util.module_from_spec(spec))
    httpd = ThreadingHTTPServer(('127.0.0.1', args.port), Handler)
    print('listening on port', httpd.server_address[1], flush=True)
    httpd.serve_forever()


if __name__ == '__main__':
    main()
