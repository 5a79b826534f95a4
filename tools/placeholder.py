#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid rectangle of the given colour.
Usage: placeholder.py OUT.png RRGGBB [WIDTH HEIGHT]"""
import struct, sys, zlib

def png(path, rgb, w=24, h=24):
    r, g, b = bytes.fromhex(rgb)
    rows = b"".join(b"\x00" + bytes([r, g, b]) * w for _ in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))

if __name__ == "__main__":
    a = sys.argv[1:]
    png(a[0], a[1], *(int(x) for x in a[2:4]))
