#!/usr/bin/env python3
"""Stand-in for the wallpaper server: serves the image files of one folder, a page at a time.

    python3 stubs/file_server.py FOLDER [PORT]     (on 127.0.0.1, port 8080 unless given)

GET /files?page=N&pageSize=M answers page N (from 1) of M of FOLDER's images, sorted by name:
{"items":[{"name":..,"url":..}],"pageNumber":N,"pageSize":M,"totalCount":T}; a missing or bad
parameter answers 400. GET /NAME answers that file.
"""
import json, os, sys
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

FOLDER = sys.argv[1]
IMAGES = ('.png', '.jpg', '.jpeg', '.webp', '.gif', '.bmp')


class Handler(SimpleHTTPRequestHandler):
    def __init__(self, *args):
        super().__init__(*args, directory=FOLDER)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path != '/files':
            return super().do_GET()
        query = parse_qs(url.query)
        try:
            page, size = int(query['page'][0]), int(query['pageSize'][0])
            if page < 1 or size < 1:
                raise ValueError
        except (KeyError, ValueError):
            return self.send_error(400, 'page and pageSize must be whole numbers from 1')
        names = sorted(n for n in os.listdir(FOLDER) if n.lower().endswith(IMAGES))
        base = 'http://%s/' % self.headers['Host']
        body = json.dumps({'items': [{'name': n, 'url': base + quote(n)} for n in names[(page - 1) * size:page * size]],
                           'pageNumber': page, 'pageSize': size, 'totalCount': len(names)}).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


ThreadingHTTPServer(('127.0.0.1', int(sys.argv[2]) if len(sys.argv) > 2 else 8080), Handler).serve_forever()
