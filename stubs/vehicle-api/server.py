#!/usr/bin/env python3
"""Stand-in for the vehicle registration API that the RC search calls (R.string.is_apps_api).

GET /vehicle?prefix=MH12AB&number=1234 looks the joined number up in vehicles.json beside this
file and answers as the app's callback expects: a number it holds -> status "1", "success", with
the vehicle; the same number asked again -> status "0", "already exist", with the vehicle; a number
it doesn't hold -> status "0" and a message saying so.

Run: python3 stubs/vehicle-api/server.py [port]   (default 8765, on 127.0.0.1)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "vehicles.json")) as f:
    VEHICLES = {vehicle["registrationNo"].upper(): vehicle for vehicle in json.load(f)}
asked = set()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/vehicle":
            self.send_error(404)
            return
        query = parse_qs(url.query)
        number = (query.get("prefix", [""])[0] + query.get("number", [""])[0]).upper()
        vehicle = VEHICLES.get(number)
        if vehicle is None:
            answer = {"status": "0", "message": "No vehicle found with number " + number, "ownerList": []}
        elif number in asked:
            answer = {"status": "0", "message": "already exist", "ownerList": [vehicle]}
        else:
            asked.add(number)
            answer = {"status": "1", "message": "success", "ownerList": [vehicle]}
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
