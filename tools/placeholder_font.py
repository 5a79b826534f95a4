"""Placeholder icon font: every given code point draws the same filled square.

usage: /usr/bin/python3 tools/placeholder_font.py OUT.ttf FAMILY HEX [HEX ...]
(needs Debian's python3-fonttools)
"""
import sys

from fontTools.fontBuilder import FontBuilder
from fontTools.pens.ttGlyphPen import TTGlyphPen

out, family, codes = sys.argv[1], sys.argv[2], [int(h, 16) for h in sys.argv[3:]]
fb = FontBuilder(1000, isTTF=True)
fb.setupGlyphOrder([".notdef", "box"])
fb.setupCharacterMap({c: "box" for c in codes})
glyphs = {}
for name in (".notdef", "box"):
    pen = TTGlyphPen(None)
    if name == "box":
        pen.moveTo((100, 0)); pen.lineTo((100, 800)); pen.lineTo((900, 800)); pen.lineTo((900, 0)); pen.closePath()
    glyphs[name] = pen.glyph()
fb.setupGlyf(glyphs)
fb.setupHorizontalMetrics({".notdef": (1000, 0), "box": (1000, 100)})
fb.setupHorizontalHeader(ascent=880, descent=-120)
fb.setupNameTable({"familyName": family, "styleName": "Regular"})
fb.setupOS2(sTypoAscender=880, sTypoDescender=-120, usWinAscent=880, usWinDescent=120)
fb.setupPost()
fb.save(out)
