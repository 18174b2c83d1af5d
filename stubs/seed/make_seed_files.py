#!/usr/bin/env python3
# Makes the binary seed files of the Parse stand-in (see parse-seed.json): one solid-colour PNG cover
# and one tiny EPUB 3 (container.xml, OPF, nav, two XHTML chapters) per seed book. Run: python3 make_seed_files.py
import os, struct, zipfile, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
BOOKS = [  # file stem, title, colour, two chapters (title, paragraphs)
    ("romance", "Letters from the Lighthouse", (196, 72, 104), [
        ("The First Letter", ["Nell found the letter wedged behind a loose brick of the lighthouse stairs.",
                              "It was addressed to no one, and signed only with a drawing of a gull."]),
        ("The Reply", ["She wrote back that evening and left her answer in the same place.",
                       "By morning the brick had been set straight, and the letter was gone."])]),
    ("fantasy", "The Ember Crown", (214, 120, 40), [
        ("Ash and Iron", ["The crown had slept beneath the forge for three hundred winters.",
                          "When Tamsin lifted it, the embers in its rim began to glow again."]),
        ("The Road North", ["She left the valley before the bells could ring her name.",
                            "Behind her, the forge fires burned higher than they had in living memory."])]),
    ("mystery", "The Clockmaker's Secret", (54, 86, 140), [
        ("Seven Minutes Late", ["Every clock in Harrow Lane stopped at seven minutes past nine.",
                                "Inspector Vale noticed that only the clockmaker's own watch kept time."]),
        ("The Hidden Gear", ["Inside the shop's tallest clock, Vale found a gear that turned nothing.",
                             "Engraved on its rim was an address on the other side of the river."])]),
    ("scifi", "Signals from Kepler Station", (40, 150, 140), [
        ("Static", ["The relay on Kepler Station picked up a pattern in the background static.",
                    "Engineer Osei counted the pulses twice before she woke the commander."]),
        ("Answer", ["They sent the pattern back, one pulse longer than they had received it.",
                    "Eleven hours later the static fell silent, and then it answered."])]),
]


def png(path, rgb, width=60, height=90):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    raw = b"".join(b"\x00" + bytes(rgb) * width for _ in range(height))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def xhtml(title, body):
    return ('<?xml version="1.0" encoding="UTF-8"?>\n<html xmlns="http://www.w3.org/1999/xhtml" '
            'xmlns:epub="http://www.idpf.org/2007/ops"><head><title>%s</title></head>\n<body>%s</body></html>\n' % (title, body))


def epub(path, stem, title, chapters):
    opf = ('<?xml version="1.0" encoding="UTF-8"?>\n<package xmlns="http://www.idpf.org/2007/opf" version="3.0" unique-identifier="id">\n'
           '<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:identifier id="id">urn:obmero-seed:%s</dc:identifier>'
           '<dc:title>%s</dc:title><dc:creator>Mara Quill</dc:creator><dc:language>en</dc:language>'
           '<meta property="dcterms:modified">2024-01-01T00:00:00Z</meta></metadata>\n<manifest>'
           '<item id="nav" href="nav.xhtml" media-type="application/xhtml+xml" properties="nav"/>' % (stem, title)
           + "".join('<item id="c%d" href="chapter%d.xhtml" media-type="application/xhtml+xml"/>' % (i, i) for i in (1, 2))
           + '</manifest>\n<spine>' + "".join('<itemref idref="c%d"/>' % i for i in (1, 2)) + '</spine>\n</package>\n')
    nav = xhtml(title, '<nav epub:type="toc"><h1>Contents</h1><ol>' + "".join(
        '<li><a href="chapter%d.xhtml">%s</a></li>' % (i + 1, c[0]) for i, c in enumerate(chapters)) + '</ol></nav>')
    def put(z, name, text, method=zipfile.ZIP_DEFLATED):  # fixed dates: the same bytes on every run
        info = zipfile.ZipInfo(name, date_time=(2024, 1, 1, 0, 0, 0))
        info.compress_type = method
        z.writestr(info, text)
    with zipfile.ZipFile(path, "w") as z:
        put(z, "mimetype", "application/epub+zip", zipfile.ZIP_STORED)  # first and stored, as EPUB requires
        put(z, "META-INF/container.xml", '<?xml version="1.0" encoding="UTF-8"?>\n<container version="1.0" '
                   'xmlns="urn:oasis:names:tc:opendocument:xmlns:container"><rootfiles><rootfile full-path="OEBPS/content.opf" '
                   'media-type="application/oebps-package+xml"/></rootfiles></container>\n')
        put(z, "OEBPS/content.opf", opf)
        put(z, "OEBPS/nav.xhtml", nav)
        for i, (heading, paragraphs) in enumerate(chapters, 1):
            body = "<h1>%s</h1>" % heading + "".join("<p>%s</p>" % p for p in paragraphs)
            put(z, "OEBPS/chapter%d.xhtml" % i, xhtml(heading, body))


for stem, title, colour, chapters in BOOKS:
    png(os.path.join(HERE, "cover-%s.png" % stem), colour)
    epub(os.path.join(HERE, "book-%s.epub" % stem), stem, title.replace("'", "&#8217;"), chapters)
