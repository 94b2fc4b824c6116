#!/usr/bin/env python3
"""Stand-in for the backend of the ir.telsanix app.

Written for this project: the app's real backend (Utils.BASE_URL) cannot be had here, so this
program serves what the app calls, as APIService.kt declares it and as its callers read the
replies, plus the pages its WebView opens and the recitation MP3s it streams. Standard library
only, one process, state in memory for the process lifetime (no persistence), loopback only.

    python3 stubs/server/server.py [--port 8765] [--latest-version 1.9.3]

Port: --port, else env TELSANIX_SERVER_PORT, else 8765. appVersion.latest: --latest-version,
else env TELSANIX_LATEST_VERSION, else "1.9.3" (digits and dots only: the app strips the dots
and calls toLong()). Point Utils.BASE_URL at http://<host>:<port>/ and the three media bases at
.../voices/, .../mafatih/ and .../other/.
"""
import argparse, base64, binascii, hashlib, hmac, html, json, os, re, secrets, sys, threading, time
from http.cookies import SimpleCookie
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

BASE_MS = 1642797037000          # Utils.BASE_NUMBER_DATE_DAILY: day zero of getDailyPage()
DAY_MS = 24 * 3600 * 1000
PAGES = 604
WINDOW = 30                      # pages per yearly-plan participant
DUPLICATE_S = 60                 # a pending mobile request younger than this blocks a new one
OTP_TTL_S = 600                  # a one-time code (SMS or login link) is good for this long
OTP_TRIES = 5                    # wrong codes before the pending request is dropped
MAX_BODY = 1 << 20
SETTINGS = {"latest": "1.9.3", "min": "1.0.0"}
CHANGELOG = ["ختم گروهی سالانه قرآن", "نمایش آمار خواندن روزانه", "رفع اشکال‌ها و بهبود سرعت"]
PERSONAL = "شخصی"                # category the app gives personal zekrs (DynamicDBHandler.addZekrToDb)
DIGITS = str.maketrans("۰۱۲۳۴۵۶۷۸۹٠١٢٣٤٥٦٧٨٩", "0123456789" * 2)


def now_ms():
    return int(time.time() * 1000)


def day_index(ms):
    """Whole 24-hour spans since BASE_MS: the same day boundary as Utils.getDailyPage()."""
    return (ms - BASE_MS) // DAY_MS


def daily_page(ms):
    """Utils.getDailyPage(): days since BASE_MS mod 605, with 0 (and a clock before BASE_MS) -> 1."""
    diff = ms - BASE_MS
    if diff < 0:
        return 1
    return (diff // DAY_MS) % 605 or 1


def window(k):
    """The k-th (0-based) participant's 30 pages: firstPage, lastPage, wrapping past 604 to 1."""
    first = (WINDOW * k) % PAGES + 1
    return first, (first - 1 + WINDOW - 1) % PAGES + 1


def silent_mp3(seconds=1.0):
    """Silence as MPEG-1 Layer III frames: 32 kbit/s, 48 kHz, mono, no CRC, no padding.
    Each frame is 144*32000/48000 = 96 bytes (4 header + 92 zero bytes: zero side info, so
    no Huffman data and every sample decodes to 0) and holds 1152 samples (24 ms)."""
    bits = [(0x7FF, 11),   # frame sync
            (0b11, 2),     # MPEG version 1
            (0b01, 2),     # layer III
            (1, 1),        # protection bit: 1 = no CRC
            (0b0001, 4),   # bitrate index 1 = 32 kbit/s
            (0b01, 2),     # sampling rate index 1 = 48000 Hz
            (0, 1), (0, 1),  # padding, private
            (0b11, 2),     # channel mode: single channel
            (0, 2), (0, 1), (1, 1), (0, 2)]  # mode extension, copyright, original, emphasis
    word = 0
    for value, width in bits:
        word = (word << width) | value
    frame = word.to_bytes(4, "big") + bytes(96 - 4)   # FF FB 14 C4 ...
    return frame * -(-int(seconds * 48000) // 1152)


MP3 = silent_mp3()


class State:
    """Everything the server knows, guarded by one lock."""

    def __init__(self):
        self.lock = threading.Lock()
        self.users = {}         # username -> user dict (see register)
        self.tokens = {}        # API token -> username (never expire)
        self.sessions = {}      # web cookie -> username (made by /login-link)
        self.links = {}         # login-link code -> (username, issued s), one use
        self.pending = {}       # mobile -> {"user", "code", "at", "tries"}
        self.outbox = {}        # mobile -> last SMS sent to it (stand-in for the SMS gateway)
        self.participants = []  # yearly plan, in join order
        self.readers = {}       # (day, block) -> usernames who logged that quran block that day
        self.zekr_today = {}    # (day, zekr id) -> sum of counts reported by all users
        self.zekrs = {}         # zekr id -> personal zekr made through POST api/zekr/
        self.next_zekr = 1001   # personal zekr ids: past the seeded local ids 2..36, > 1000

    def new_user(self):
        username = "u" + secrets.token_hex(6)
        while username in self.users:
            username = "u" + secrets.token_hex(6)
        password = secrets.token_urlsafe(18)
        self.users[username] = {
            "pw": hashlib.sha256(password.encode()).hexdigest(), "mobile": None,
            "firstName": "", "lastName": "", "prefs": {}, "logs": [], "readings": [],
            "dailyDays": set(), "plan": None, "joined": now_ms()}
        return username, password

    def check_password(self, username, password):
        user = self.users.get(username)
        digest = hashlib.sha256(password.encode()).hexdigest()
        return user is not None and hmac.compare_digest(user["pw"], digest)

    def daily(self, name, ms):
        day, page = day_index(ms), daily_page(ms)
        readers = self.readers.get((day, "p%d" % page), set())
        return {"page": page, "isRead": name in readers,
                "daysRead": len(self.users[name]["dailyDays"]), "totalReadings": len(readers)}

    def yearly(self, name, ms):
        plan = self.users[name]["plan"]
        if plan is None:
            return {"page": None, "isRead": False, "firstPage": None, "lastPage": None,
                    "totalUsers": len(self.participants)}
        day = day_index(ms)
        first, last = window(plan["k"])
        page = (first - 1 + (day - plan["day"]) % WINDOW) % PAGES + 1
        return {"page": page, "isRead": name in self.readers.get((day, "p%d" % page), set()),
                "firstPage": first, "lastPage": last, "totalUsers": len(self.participants)}

    def profile(self, name):
        u = self.users[name]
        return {"mobile": u["mobile"], "firstName": u["firstName"], "lastName": u["lastName"]}


STATE = State()


def failed(code, http=200):
    return http, {"status": "failed", "code": code}


def text(value, limit=200):
    return isinstance(value, str) and 0 < len(value.strip()) <= limit


def integer(value):
    return isinstance(value, int) and not isinstance(value, bool)


# ---- API handlers: (state, username, body, handler) -> (http status, JSON object); lock held ----

def api_register(s, name, body, h):
    username, password = s.new_user()
    return 200, {"status": "ok", "user": {"username": username, "password": password}}


def api_login(s, name, body, h):
    scheme, _, cred = h.headers.get("Authorization", "").partition(" ")
    try:
        username, sep, password = base64.b64decode(cred.strip(), validate=True).decode().partition(":")
    except (binascii.Error, UnicodeDecodeError):
        sep = ""
    if scheme.lower() != "basic" or not sep or not s.check_password(username, password):
        return failed("InvalidCredentials", 401)
    token = secrets.token_hex(20)
    s.tokens[token] = username
    return 200, {"status": "ok", "token": token}


def api_status(s, name, body, h):
    ms, u = now_ms(), s.users[name]
    host = h.headers.get("Host", "127.0.0.1")
    return 200, {
        "status": "ok",
        "yearlyQuran": s.yearly(name, ms),
        "dailyQuran": s.daily(name, ms),
        "appVersion": {"min": SETTINGS["min"], "latest": SETTINGS["latest"], "changelog": CHANGELOG},
        "token": {"isValid": True, "expiry": None},
        "profile": dict(isAuthenticated=u["mobile"] is not None, **s.profile(name)),
        "banners": {"main": {"lastUpdate": STARTED_MS, "url": "http://%s/app" % host}}}


def api_profile_get(s, name, body, h):
    return 200, {"status": "ok", "user": dict(username=name, **s.profile(name))}


def api_profile_put(s, name, body, h):
    first, last = body.get("firstName"), body.get("lastName")
    if not all(isinstance(v, str) and len(v.strip()) <= 100 for v in (first, last)):
        return failed("InvalidInput")
    s.users[name].update(firstName=first.strip(), lastName=last.strip())
    return 200, {"status": "ok", "user": s.profile(name)}


def api_mobile(s, name, body, h):
    """{mobile} asks for a one-time code; {mobile, otp} checks it. Always HTTP 200."""
    mobile = body.get("mobile")
    mobile = mobile.translate(DIGITS).strip() if isinstance(mobile, str) else ""
    now, pending = time.time(), s.pending.get(mobile)
    if pending and now - pending["at"] > OTP_TTL_S:
        del s.pending[mobile]
        pending = None
    if "otp" in body:
        if not pending or pending["user"] != name:
            return failed("NoActiveRequest")
        otp = str(body["otp"]).translate(DIGITS).strip()
        if not hmac.compare_digest(otp.encode(), pending["code"].encode()):
            pending["tries"] += 1
            if pending["tries"] >= OTP_TRIES:
                del s.pending[mobile]
            return failed("InvalidMobileOtpError")
        del s.pending[mobile]
        for other in s.users.values():      # a number belongs to one user: whoever proves it last
            if other["mobile"] == mobile:
                other["mobile"] = None
        s.users[name]["mobile"] = mobile
        return 200, {"status": "ok", "user": s.profile(name)}
    if not re.fullmatch(r"09[0-9]{9}", mobile):
        return failed("InvalidMobile")
    if s.users[name]["mobile"] == mobile:
        return failed("UnchangedMobile")
    if pending and now - pending["at"] < DUPLICATE_S:
        return failed("DuplicateRequest")
    code = "%05d" % secrets.randbelow(100000)
    s.pending[mobile] = {"user": name, "code": code, "at": now, "tries": 0}
    # Stand-in for the SMS gateway, which is outside code that cannot be had here: the message
    # goes to an outbox that GET /stub/sms?mobile=... reads back.
    s.outbox[mobile] = {"mobile": mobile, "text": "کد تأیید تلسانیکس: %s" % code, "code": code}
    return 200, {"status": "ok", "mobile": mobile}


def api_readings_log(s, name, body, h):
    space, block, plan = body.get("space"), body.get("block"), body.get("plan")
    if not (text(space) and text(block) and text(plan)):
        return failed("InvalidInput", 400)
    ms, u = now_ms(), s.users[name]
    day = day_index(ms)
    u["logs"].append({"day": day, "at": ms, "space": space, "block": block, "plan": plan})
    if space == "quran":
        s.readers.setdefault((day, block), set()).add(name)
        m = re.fullmatch(r"p([0-9]+)", block)
        if m and 1 <= int(m.group(1)) <= PAGES:
            u["dailyDays"].add(day)
    return 200, {"status": "ok", "dailyQuran": s.daily(name, ms)}


def api_readings(s, name, body, h):
    fields = {k: body.get(k) for k in ("name", "type", "space", "block")}
    if not all(text(v) for v in fields.values()):
        return failed("InvalidInput", 400)
    reading = dict(fields, id=len(s.users[name]["readings"]) + 1, startedAt=now_ms())
    s.users[name]["readings"].append(reading)
    return 200, {"status": "ok", "reading": reading}


def api_zekr_count(s, name, body, h):
    zekr, count = body.get("zekr"), body.get("count")
    if not (integer(zekr) and integer(count)):
        return failed("InvalidInput", 400)
    key = (day_index(now_ms()), zekr)
    s.zekr_today[key] = s.zekr_today.get(key, 0) + count
    return 200, {"status": "ok", "stats": {"zekr": zekr, "totalToday": s.zekr_today[key]}}


def api_zekr_new(s, name, body, h):
    words, count = body.get("text"), body.get("count")
    if not (text(words, 2000) and integer(count) and count > 0):
        return failed("InvalidInput")
    zid, s.next_zekr = s.next_zekr, s.next_zekr + 1
    # ids is the bare id: ZekrNamesAdapter passes ids.split(",")[0] and getZekrName matches the
    # whole ids column, and getAllPersonalZekrs lists a row when that number is > 1000.
    zekr = {"id": zid, "category": PERSONAL, "name": words.strip(), "order": zid, "ids": str(zid),
            "texts": words.strip(), "counts": str(count)}
    s.zekrs[zid] = dict(zekr, owner=name)
    return 200, {"status": "ok", "zekr": zekr}


def api_participate(s, name, body, h):
    if body.get("plan") != "yearlyQuran":
        return failed("UnknownPlan", 400)
    u = s.users[name]
    if u["plan"] is None:
        u["plan"] = {"k": len(s.participants), "day": day_index(now_ms())}
        s.participants.append(name)
    return 200, {"status": "ok", "yearlyQuran": s.yearly(name, now_ms())}


def api_preferences(s, name, body, h):
    key, value = body.get("preference"), body.get("value")
    if not text(key) or not isinstance(value, (str, int, float, bool)):
        return failed("InvalidInput", 400)
    s.users[name]["prefs"][key] = value
    return 200, {"status": "ok", "preferences": s.users[name]["prefs"]}


def api_login_link(s, name, body, h):
    code = secrets.token_urlsafe(24)
    s.links[code] = (name, time.time())
    return 200, {"status": "ok", "loginLink": code}


API = {  # path without trailing slash -> {method: (handler, needs a Token)}
    "/api/auth/register": {"GET": (api_register, False)},
    "/api/auth/login": {"POST": (api_login, False)},
    "/api/auth/generate-login-link": {"POST": (api_login_link, True)},
    "/api/status": {"GET": (api_status, True)},
    "/api/profile": {"GET": (api_profile_get, True), "PUT": (api_profile_put, True)},
    "/api/profile/mobile": {"PUT": (api_mobile, True)},
    "/api/readings/log": {"POST": (api_readings_log, True)},
    "/api/readings": {"POST": (api_readings, True)},
    "/api/zekr/count": {"PUT": (api_zekr_count, True)},
    "/api/zekr": {"POST": (api_zekr_new, True)},
    "/api/special-plans/participate": {"POST": (api_participate, True)},
    "/api/preferences": {"PUT": (api_preferences, True)},
}
MEDIA = ("/voices/", "/mafatih/", "/other/")
THEMES = {"android-yellow": "#fff8e1"}


def page(title, body, query):
    bg = THEMES.get(query.get("theme", [""])[0], "#ffffff")
    return ('<!doctype html><html lang="fa" dir="rtl"><head><meta charset="utf-8">'
            '<meta name="viewport" content="width=device-width, initial-scale=1">'
            '<title>%s</title><style>body{font-family:sans-serif;background:%s;margin:1em}</style>'
            '</head><body><h1>%s</h1>%s</body></html>' % (html.escape(title), bg, html.escape(title), body))


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "TelsanixStub/1.0"

    def do_GET(self): self.dispatch("GET")
    def do_HEAD(self): self.dispatch("HEAD")
    def do_POST(self): self.dispatch("POST")
    def do_PUT(self): self.dispatch("PUT")
    def do_DELETE(self): self.dispatch("DELETE")
    def do_PATCH(self): self.dispatch("PATCH")

    def log_request(self, code="-", size="-"):
        sys.stderr.write("%s %s %s\n" % (self.command, urlsplit(self.path).path, code))

    def send(self, code, payload, ctype, headers=()):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(payload)))
        self.send_header("Cache-Control", "no-store")
        for k, v in headers:
            self.send_header(k, v)
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(payload)

    def send_json(self, code, obj, headers=()):
        self.send(code, json.dumps(obj, ensure_ascii=False).encode("utf-8"),
                  "application/json; charset=utf-8", headers)

    def send_html(self, code, title, body, query, headers=()):
        self.send(code, page(title, body, query).encode("utf-8"), "text/html; charset=utf-8", headers)

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            self.close_connection = True
            return None
        try:
            length = int(self.headers.get("Content-Length") or 0)
        except ValueError:
            length = -1
        if length < 0 or length > MAX_BODY:
            self.close_connection = True
            return None
        return self.rfile.read(length)

    def dispatch(self, method):
        url = urlsplit(self.path)
        path, query = url.path, parse_qs(url.query)
        raw = self.read_body()
        if raw is None:
            return self.send_json(413, {"status": "failed", "code": "BodyNotAccepted"})
        key = path.rstrip("/") or "/"
        if key in API:
            return self.api(method, key, raw)
        if path.startswith(MEDIA) and path.lower().endswith(".mp3") and method in ("GET", "HEAD"):
            return self.media(method)
        pages = {"/login-link": self.login_link, "/me/quran/stats": self.stats,
                 "/blog/product/changelog": self.changelog, "/app": self.app,
                 "/stub/sms": self.sms}
        if key in pages:
            if method != "GET":
                return self.send_json(405, {"status": "failed", "code": "MethodNotAllowed"})
            return pages[key](query)
        self.send_json(404, {"status": "failed", "code": "NotFound"})

    def api(self, method, key, raw):
        if method not in API[key]:
            return self.send_json(405, {"status": "failed", "code": "MethodNotAllowed"})
        func, needs_token = API[key][method]
        try:
            body = json.loads(raw.decode("utf-8")) if raw.strip() else {}
        except (UnicodeDecodeError, json.JSONDecodeError):
            body = None
        if not isinstance(body, dict):
            return self.send_json(400, {"status": "failed", "code": "InvalidJson"})
        with STATE.lock:
            name = None
            if needs_token:
                scheme, _, token = self.headers.get("Authorization", "").partition(" ")
                name = STATE.tokens.get(token.strip()) if scheme == "Token" else None
                if name is None:
                    return self.send_json(401, {"status": "failed", "code": "NotAuthenticated"})
            code, obj = func(STATE, name, body, self)
        extra = [("WWW-Authenticate", 'Basic realm="telsanix"')] if func is api_login and code == 401 else []
        self.send_json(code, obj, extra)

    def media(self, method):
        start, end, code, headers = 0, len(MP3) - 1, 200, [("Accept-Ranges", "bytes")]
        m = re.fullmatch(r"bytes=(\d*)-(\d*)", self.headers.get("Range", "").strip())
        if m and (m.group(1) or m.group(2)):
            if m.group(1):
                start = int(m.group(1))
                end = min(int(m.group(2)), end) if m.group(2) else end
            else:
                start = max(0, len(MP3) - int(m.group(2)))
            if start > end:
                return self.send(416, b"", "audio/mpeg", [("Content-Range", "bytes */%d" % len(MP3))])
            code = 206
            headers.append(("Content-Range", "bytes %d-%d/%d" % (start, end, len(MP3))))
        self.send(code, MP3[start:end + 1], "audio/mpeg", headers)

    def web_user(self):
        cookie = SimpleCookie(self.headers.get("Cookie", ""))
        sid = cookie["telsanix_session"].value if "telsanix_session" in cookie else ""
        return STATE.sessions.get(sid)

    def login_link(self, query):
        code = query.get("link", [""])[0]
        nxt = query.get("next", ["/me/quran/stats/"])[0]
        if not nxt.startswith("/") or nxt.startswith("//") or "\\" in nxt:
            nxt = "/me/quran/stats/"
        with STATE.lock:
            name, issued = STATE.links.pop(code, (None, 0))
            if name is None or time.time() - issued > OTP_TTL_S:
                return self.send_html(403, "پیوند ورود نامعتبر است", "<p>این پیوند استفاده شده یا منقضی شده است.</p>", query)
            sid = secrets.token_urlsafe(24)
            STATE.sessions[sid] = name
        cookie = "telsanix_session=%s; Path=/; HttpOnly; SameSite=Lax" % sid
        self.send(302, b"", "text/plain", [("Location", nxt), ("Set-Cookie", cookie)])

    def stats(self, query):
        with STATE.lock:
            name = self.web_user()
            if name is None:
                return self.send_html(401, "ورود لازم است", "<p>برای دیدن آمار از داخل برنامه وارد شوید.</p>", query)
            u = STATE.users[name]
            pages = sorted({int(l["block"][1:]) for l in u["logs"]
                            if l["space"] == "quran" and re.fullmatch(r"p[0-9]+", l["block"])})
            days, logs, cheles = len(u["dailyDays"]), len(u["logs"]), [r["name"] for r in u["readings"]]
            yearly = STATE.yearly(name, now_ms())
        body = ("<p>صفحه‌های خوانده‌شده: %d</p><p>روزهای خواندن: %d</p><p>کل ثبت‌ها: %d</p>"
                % (len(pages), days, logs))
        if yearly["page"] is not None:
            body += "<p>ختم گروهی: صفحه %d تا %d، امروز صفحه %d</p>" % (
                yearly["firstPage"], yearly["lastPage"], yearly["page"])
        body += "<p>صفحه‌ها: %s</p>" % (html.escape("، ".join(map(str, pages))) or "-")
        body += "".join("<p>%s</p>" % html.escape(c) for c in cheles)
        self.send_html(200, "آمار خواندن قرآن", body, query)

    def changelog(self, query):
        items = "".join("<li>%s</li>" % html.escape(c) for c in CHANGELOG)
        self.send_html(200, "تغییرات نسخه %s" % SETTINGS["latest"], "<ul>%s</ul>" % items, query)

    def app(self, query):
        body = ('<p>آخرین نسخه: %s</p><p><a href="bazaar://details?id=ir.telsanix">بازار</a> | '
                '<a href="myket://details?id=ir.telsanix">مایکت</a></p>' % html.escape(SETTINGS["latest"]))
        self.send_html(200, "دریافت برنامه", body, query)

    def sms(self, query):
        mobile = query.get("mobile", [""])[0].translate(DIGITS).strip()
        with STATE.lock:
            message = STATE.outbox.get(mobile)
        if message is None:
            return self.send_json(404, {"status": "failed", "code": "NoMessage"})
        self.send_json(200, message)


STARTED_MS = now_ms()


def main():
    ap = argparse.ArgumentParser(description="Stand-in backend for the ir.telsanix app")
    ap.add_argument("--port", type=int, default=int(os.environ.get("TELSANIX_SERVER_PORT") or 8765))
    ap.add_argument("--latest-version", default=os.environ.get("TELSANIX_LATEST_VERSION") or "1.9.3")
    args = ap.parse_args()
    if not re.fullmatch(r"[0-9]+(\.[0-9]+)*", args.latest_version):
        ap.error("--latest-version must be digits and dots, e.g. 1.9.3")
    SETTINGS["latest"] = args.latest_version
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    sys.stderr.write("telsanix stub backend on http://127.0.0.1:%d/\n" % args.port)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
