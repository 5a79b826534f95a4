package com.github.pelvivex;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinyin table Pinyin reads: PINYINS holds each upper-case toneless syllable once (index 0 is
 * "no reading"), and each char 0x4E00..0x9FA5 has a 9-bit index into it, kept as a low byte plus a
 * high bit in three blocks of 7000 chars (DictBlock0..2). The readings come from the platform's
 * ICU Han-Latin transliteration, computed once on first use.
 */
final class PinyinTable {
    /**
     * Mask for bit i % 8 of a byte.
     */
    static final byte[] BIT_MASKS = {1, 2, 4, 8, 16, 32, 64, (byte) 128};
    static final String[] PINYINS;
    static final byte[][] HIGH_BITS = new byte[3][];
    static final byte[][] LOW_BYTES = new byte[3][];

    static {
        // android.icu needs API 24; Latin-ASCII strips tone marks and Upper makes the syllable
        // upper case.
        Transliterator han = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        List<String> names = new ArrayList<>();
        Map<String, Integer> index = new HashMap<>();
        names.add("");
        for (int b = 0; b < 3; b++) {
            // 0x9FA5 - 0x4E00 + 1 = 20902 chars, so the blocks hold 7000, 7000 and 6902.
            int size = Math.min(7000, 0x9FA5 - 0x4E00 + 1 - b * 7000);
            LOW_BYTES[b] = new byte[size];
            // One high bit per char, rounded up to whole bytes; e.g. 6902 chars need 863 bytes.
            HIGH_BITS[b] = new byte[(size + 7) / 8];
            for (int i = 0; i < size; i++) {
                String py = han.transliterate(String.valueOf((char) (0x4E00 + b * 7000 + i))).trim();
                // Chars without a single A-Z reading keep code 0, since new byte arrays start
                // zeroed.
                if (!py.matches("[A-Z]+")) {
                    continue;
                }
                Integer code = index.get(py);
                if (code == null) {
                    code = names.size();
                    index.put(py, code);
                    names.add(py);
                }
                // A code is 9 bits: low 8 here, bit 8 in HIGH_BITS; e.g. 300 = 0x12C stores 0x2C
                // and sets the high bit. Codes must stay below 512.
                LOW_BYTES[b][i] = (byte) (code & 0xff);
                if ((code & 0x100) != 0) {
                    // e.g. char 10 of a block sets mask 4 in byte 1.
                    HIGH_BITS[b][i / 8] |= BIT_MASKS[i % 8];
                }
            }
        }
        PINYINS = names.toArray(new String[0]);
    }
}

final class DictBlock0 {
    /**
     * The same arrays, not copies; touching any DictBlock runs PinyinTable's one-time build.
     */
    static final byte[] HIGH_BITS = PinyinTable.HIGH_BITS[0];
    static final byte[] LOW_BYTES = PinyinTable.LOW_BYTES[0];
}

final class DictBlock1 {
    static final byte[] HIGH_BITS = PinyinTable.HIGH_BITS[1];
    static final byte[] LOW_BYTES = PinyinTable.LOW_BYTES[1];
}

final class DictBlock2 {
    static final byte[] HIGH_BITS = PinyinTable.HIGH_BITS[2];
    static final byte[] LOW_BYTES = PinyinTable.LOW_BYTES[2];
}
