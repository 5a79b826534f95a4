/*
 * Converts Chinese characters and text to pinyin using a packed per-character table and optional
 * word dictionaries. Single characters go through pinyinIndex and readCode into
 * PinyinTable.PINYINS. Whole strings go to PinyinFormatter with the shared static trie,
 * dictionaries and selector. init and add replace all three together, and a null config clears
 * them so that text is converted character by character.
 */
package com.github.pelvivex;

import org.ahocorasick.trie.Trie;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pinyin
 * 说明：拼音
 */
public final class Pinyin {
    static Trie trie = null;
    static Selector selector = null;
    static List<Dictionary> dictionaries = null;

    private static int pinyinIndex(char c) {
        // This is the offset from 0x4E00, split into blocks of 7000; for example, index 15000
        // reads entry 1000 of DictBlock2. Callers reach this only after the range check in
        // isChinese.
        int index = c - 19968;
        short code = 0;
        if (index >= 0 && index < 7000) {
            code = readCode(DictBlock0.HIGH_BITS, DictBlock0.LOW_BYTES, index);
        } else if (7000 <= index && index < 14000) {
            code = readCode(DictBlock1.HIGH_BITS, DictBlock1.LOW_BYTES, index - 7000);
        } else {
            code = readCode(DictBlock2.HIGH_BITS, DictBlock2.LOW_BYTES, index - 14000);
        }

        return code;
    }

    // 低8位来自lowBytes，第9位按位存放在highBits中
    private static short readCode(byte[] highBits, byte[] lowBytes, int index) {
        int j = index / 8;
        int k = index % 8;
        short code = (short) (lowBytes[index] & 0xff);

        // For example, index 19 tests mask 3 of highBits[2]; if that bit is set, a low byte of 42
        // becomes 298, so codes span 0 to 511.
        if ((highBits[j] & PinyinTable.BIT_MASKS[k]) != 0) {
            code = (short) (code | 0x100);
        }
        return code;
    }

    public static void add(Dictionary pattern) {
        if (pattern != null
                && pattern.words() != null
                && pattern.words().size() != 0) {
            // Copies the current dictionary list, appends the new dictionary unless an equal one
            // is already present, then rebuilds the trie and selector through init.
            init(new Config(Pinyin.dictionaries).with(pattern));
        }
    }

    public static void init(Config config) {
        if (config == null) {
            Pinyin.dictionaries = null;
            Pinyin.trie = null;
            Pinyin.selector = null;
        } else if (config.isValid()) {
            Pinyin.dictionaries = Collections.unmodifiableList(config.getDictionaries());
            Pinyin.trie = TrieFactory.buildTrie(config.getDictionaries());
            Pinyin.selector = config.getSelector();
        }
    }

    public static boolean isChinese(char c) {
        // A table code of 0 means no pinyin, so such characters count as non-Chinese and pass
        // through unchanged.
        return (0x4E00 <= c && c <= 0x9FA5 && pinyinIndex(c) > 0) || 0x3007 == c;
    }

    public static Config newConfig() {
        return new Config(null);
    }

    public static String toPinyin(char c) {
        // 12295 is 0x3007, the extra character accepted by isChinese; it lies below the table's
        // range, so it maps to a fixed string.
        return isChinese(c) ? (c == 12295 ? "LING" : PinyinTable.PINYINS[pinyinIndex(c)]) : String.valueOf(c);
    }

    public static String toPinyin(String content, String separator) {
        return PinyinFormatter.format(content, trie, dictionaries, separator, selector);
    }

    public static final class Config {
        List<Dictionary> dictionaries;
        Selector selector;

        private Config(List<Dictionary> dictionaries) {
            if (dictionaries != null) {
                this.dictionaries = new ArrayList<Dictionary>(dictionaries);
            }
            this.selector = new MaxMatchSelector();
        }

        boolean isValid() {
            return getDictionaries() != null && getSelector() != null;
        }

        Selector getSelector() {
            return selector;
        }

        List<Dictionary> getDictionaries() {
            return dictionaries;
        }

        public Config with(Dictionary pattern) {
            if (pattern != null) {
                if (this.dictionaries == null) {
                    this.dictionaries = new ArrayList<Dictionary>();
                    this.dictionaries.add(pattern);
                } else if (!this.dictionaries.contains(pattern)) {
                    this.dictionaries.add(pattern);
                }
            }
            return this;
        }
    }
}
