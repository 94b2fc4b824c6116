#!/usr/bin/env python3
"""Build the two read-only asset databases, src/main/assets/databases/quran.db and mafatih.db.

Reads two packages from the npm registry, unpacked (`npm pack quran-json@3.1.2 quran-meta@6.0.17`,
then `tar xzf` each; each unpacks to a `package/` folder):
  * quran-json 3.1.2 (CC-BY-SA 4.0 per its LICENSE.txt; package.json says CC-BY-4.0):
    dist/quran_en.json, the Uthmani Arabic text and the English Saheeh International translation.
  * quran-meta 6.0.17 (MIT): src/lists/HafsLists.ts, PageList and JuzList (the global aya number
    at which each Madani page and each juz starts).
Writes quran.db (quran_text, whose aya 1 of each sura but 9 opens with the basmala, pages, juzs,
tak_aya, translation_en and six fa_* views over it that stand in for the Persian translations, which
no registry serves) and mafatih.db (doa, doa_text, book: a few of the Quran's own supplications,
text_fa holding the same English translation; one row links a zekr).
Both files keep PRAGMA user_version 0 (the handlers accept <= 8 and <= 55).

Usage: python3 tools/build_databases.py QURAN_JSON_DIR QURAN_META_DIR [OUT_DIR]
"""
import json, os, re, sqlite3, sys

qj, qm = sys.argv[1], sys.argv[2]
out = sys.argv[3] if len(sys.argv) > 3 else os.path.join(os.path.dirname(__file__), '..', 'src/main/assets/databases')
suras = json.load(open(os.path.join(qj, 'dist/quran_en.json'), encoding='utf-8'))
ts = open(os.path.join(qm, 'src/lists/HafsLists.ts'), encoding='utf-8').read()
def ts_list(name):
    return [int(x) for x in re.search(name + r': AyahId\[\] = \[(.*?)\]', ts, re.S).group(1).replace(',', ' ').split()]

rows, pos = [], {}  # rows: (index, sura, aya, arabic, english), in sura and aya order
for s in suras:
    for v in s['verses']:
        rows.append((len(rows) + 1, s['id'], v['id'], v['text'], v['translation']))
        pos[(s['id'], v['id'])] = rows[-1]
assert len(rows) == 6236 and len(suras) == 114
by_sura = {s: [r for r in rows if r[1] == s] for s in range(1, 115)}
pages, juzs = ts_list('PageList')[1:605], ts_list('JuzList')[1:31]  # [0] and the 6237 sentinel dropped
assert len(pages) == 604 and len(juzs) == 30

def page_ayas(n):  # the arithmetic of DBQuranHandler.getPageAya, on the data written below
    def sura(s, a, b): return [r[0] for r in by_sura[s] if a <= r[2] <= b]  # getSura's filter
    s1, a1 = rows[pages[n - 1] - 1][1:3]
    if n == 604: return sura(s1, 1, 400) + sura(s1 + 1, 1, 400) + sura(s1 + 2, 1, 400)
    s2, a2 = rows[pages[n] - 1][1:3]
    d = s2 - s1
    if d == 0: return sura(s1, a1, a2 - 1)
    if d > 3: return []
    return sura(s1, a1, 400) + sum((sura(s1 + i, 1, 400) for i in range(1, d)), []) + sura(s2, 1, a2 - 1)
flat = sum((page_ayas(n) for n in range(1, 605)), [])
assert flat == list(range(1, 6237)), 'pages do not cover the 6236 ayas once each, in order'

TAK = [(2, 255), (2, 186), (2, 152), (2, 153), (2, 286), (3, 139), (3, 159), (3, 190), (13, 28), (94, 5),
       (94, 6), (65, 3), (65, 2), (39, 53), (40, 60), (29, 69), (49, 13), (49, 10), (16, 97), (17, 9),
       (17, 23), (17, 82), (20, 114), (21, 87), (24, 35), (31, 17), (33, 41), (33, 56), (51, 56), (55, 13),
       (57, 4), (59, 18), (64, 16), (67, 2), (93, 5), (99, 7), (2, 45), (3, 8), (14, 7), (112, 1)]
assert len(set(TAK)) == 40 and all(k in pos for k in TAK)

os.makedirs(out, exist_ok=True)
def fresh(name):
    path = os.path.join(out, name)
    if os.path.exists(path): os.remove(path)
    return sqlite3.connect(path)

db = fresh('quran.db')
db.executescript('''
CREATE TABLE quran_text ("index" INTEGER PRIMARY KEY, sura INTEGER NOT NULL, aya INTEGER NOT NULL, text TEXT NOT NULL);
CREATE TABLE translation_en ("index" INTEGER PRIMARY KEY, sura INTEGER NOT NULL, aya INTEGER NOT NULL, text TEXT NOT NULL);
CREATE TABLE pages (id INTEGER PRIMARY KEY, sura INTEGER NOT NULL, aya INTEGER NOT NULL);
CREATE TABLE juzs (id INTEGER PRIMARY KEY, sura INTEGER NOT NULL, aya INTEGER NOT NULL);
CREATE TABLE tak_aya (id INTEGER PRIMARY KEY, sura INTEGER NOT NULL, aya INTEGER NOT NULL);''')
BISM = rows[0][3] + ' '  # the basmala and a space, 39 characters: DailyViewAdapter breaks aya 1's line after them
def arabic(r):  # aya 1 of every sura but 9 opens with the basmala (sura 1's aya 1 is the basmala itself)
    return BISM + ('' if r[1] == 1 else r[3]) if r[2] == 1 and r[1] != 9 else r[3]
db.executemany('INSERT INTO quran_text VALUES (?,?,?,?)', [r[:3] + (arabic(r),) for r in rows])
db.executemany('INSERT INTO translation_en VALUES (?,?,?,?)', [r[:3] + (r[4],) for r in rows])
for table, starts in (('pages', pages), ('juzs', juzs)):
    db.executemany('INSERT INTO %s VALUES (?,?,?)' % table, [(i + 1,) + rows[g - 1][1:3] for i, g in enumerate(starts)])
db.executemany('INSERT INTO tak_aya VALUES (?,?,?)', [(i + 1, s, a) for i, (s, a) in enumerate(TAK)])
for view in ('fa_ansarian', 'fa_fooladvand', 'fa_ayati', 'fa_ghomshei', 'fa_gharaati', 'fa_makarem'):
    db.execute('CREATE VIEW %s AS SELECT "index", sura, aya, text FROM translation_en' % view)

def v(spec):  # "2:127-128 3:8" -> [(2,127),(2,128),(3,8)]
    res = []
    for part in spec.split():
        s, a = part.split(':'); a0, _, a1 = a.partition('-')
        res += [(int(s), x) for x in range(int(a0), int(a1 or a0) + 1)]
    return res
# (id, ordering, name, chapter, voices, tags, verses); all in book 1, "quran"
DOAS = [
    (1, 1, 'دعاهای ربنا در قرآن', 'rabbana', 'Farahmand', 'پرطرفدار، مفاتیح، ربنا',
     v('2:127-128 2:201 2:250 2:286 3:8-9 3:16 3:53 3:147 3:191-194 7:23 7:126 14:40-41 23:109 25:65-66 25:74 59:10 60:4-5 66:8')),
    (5, 2, 'دعای حضرت یونس', 'yunus', 'Farahmand', 'پرطرفدار، مفاتیح، یونس، ذکر یونسیه', v('21:87-88')),
    (6, 3, 'دعا برای پدر و مادر', 'valedein', 'Farahmand', 'پرطرفدار، والدین', v('17:23-24 14:41 46:15 71:28')),
    (14, 4, 'دعای حضرت ابراهیم', 'ibrahim', 'Farahmand', 'مفاتیح، ابراهیم', v('14:35 14:37 14:40-41 26:83-85 26:87')),
    (2, 5, 'دعای حضرت موسی', 'musa', 'Farahmand', 'صحیفه، موسی، شرح صدر', v('20:25-28 20:114 28:16 28:21 28:24')),
    (4, 6, 'دعای استغفار', 'esteghfar', 'Farahmand', 'صحیفه، مفاتیح، استغفار', v('3:16 3:147 7:23 23:118 28:16 71:28')),
    (3, 7, 'سلام‌های قرآن بر پیامبران', 'salam', '-', 'زیارت، سلام، صلوات', v('37:79 37:109 37:120 37:130 37:181 19:15 19:33 33:56')),
    (8, 8, 'دعای ختم قرآن', 'khatm', 'Farahmand', 'مفاتیح، ختم قرآن', v('2:127-128 3:8 2:201 37:180-182')),
    (116, 9, 'دعاهای روزانه ماه رمضان', 'ramazan', 'Farahmand', 'مناسبتی، رمضان، روزه',
     v('2:201 2:250 2:127 3:8 3:16 3:38 3:53 3:147 3:193 7:23 7:126 10:85 11:47 14:40 14:41 '
       '17:24 17:80 18:10 20:114 21:83 21:89 23:97 23:109 25:74 26:83 27:19 28:24 40:7 59:10 66:8')),
]
assert len(DOAS[-1][6]) >= 30 and all(k in pos for d in DOAS for k in d[6])
db.commit(); db.execute('VACUUM'); db.close()

db = fresh('mafatih.db')
db.executescript('''
CREATE TABLE book (id INTEGER PRIMARY KEY, name_en TEXT NOT NULL);
CREATE TABLE doa (id INTEGER PRIMARY KEY, name TEXT NOT NULL, chapter TEXT NOT NULL, voices TEXT NOT NULL,
                  book_id INTEGER NOT NULL REFERENCES book(id), tags TEXT NOT NULL, ordering INTEGER NOT NULL);
CREATE TABLE doa_text (id INTEGER PRIMARY KEY, doa_id INTEGER NOT NULL REFERENCES doa(id), text TEXT NOT NULL,
                       text_fa TEXT NOT NULL, ordering INTEGER NOT NULL, links TEXT);''')
db.execute("INSERT INTO book VALUES (1, 'quran')")
# (doa id, verse) -> links: 21:87 is the zekr that the app's zekr list holds under ids "19", which
# DoaViewAdapter's "zekrp:" button opens in the counter
LINKS = {(5, (21, 87)): 'zekrp:19'}
for doa_id, order, name, chapter, voices, tags, verses in DOAS:
    db.execute('INSERT INTO doa VALUES (?,?,?,?,1,?,?)', (doa_id, name, chapter, voices, tags, order))
    db.executemany('INSERT INTO doa_text (doa_id, text, text_fa, ordering, links) VALUES (?,?,?,?,?)',
                   [(doa_id, pos[k][3], pos[k][4], i + 1, LINKS.get((doa_id, k))) for i, k in enumerate(verses)])
db.commit(); db.execute('VACUUM'); db.close()
print('wrote quran.db and mafatih.db to', os.path.abspath(out))
