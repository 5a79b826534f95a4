/*
 * Builds the pinyin string for a text, joining units with a separator. Without a trie or selector,
 * each character is converted alone. Otherwise the trie's matches are filtered by the selector and
 * sorted by start. Each selected word is then replaced by its dictionary syllables in upper case,
 * and the remaining characters go through Pinyin.toPinyin(char).
 */
package com.github.pelvivex;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * PinyinFormatter
 * 说明：格式化切割
 */
final class PinyinFormatter {
    static final MatchOrder COMPARATOR = new MatchOrder();

    static String format(String content, Trie trie,
                         List<Dictionary> dictionaries, String separator, Selector selector) {
        if (content == null
                || content.length() == 0) {
            // Null or empty input is returned as is, so no separator is added.
            return content;
        }
        if (trie == null
                || selector == null) {
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < content.length(); i++) {
                String pinyin = Pinyin.toPinyin(content.charAt(i));

                sb.append(pinyin);

                if (i != content.length() - 1) {
                    sb.append(separator);
                }
            }
            return sb.toString();
        }

        // Finds every dictionary word in the text, possibly overlapping; the selector removes the
        // overlaps.
        Collection<Emit> result = trie.parseText(content);
        List<Emit> selected = selector.select(result);

        Collections.sort(selected, COMPARATOR);

        StringBuffer sb = new StringBuffer();

        // i walks characters and j walks selected matches, which must be non-overlapping and
        // sorted by start to line up. For a 4-character text with a two-syllable word at 1..2, the
        // output is p0, sep, W1, sep, W2, sep, p3.
        for (int i = 0, j = 0; i < content.length(); ) {
            if (j >= selected.size() || i != selected.get(j).getStart()) {
                sb.append(Pinyin.toPinyin(content.charAt(i)));
                i++;
            } else {
                String[] pinyins = lookupWordPinyin(selected.get(j).getKeyword(), dictionaries);

                for (int i2 = 0; i2 < pinyins.length; i2++) {
                    sb.append(pinyins[i2].toUpperCase());

                    if (i2 != pinyins.length - 1) {
                        sb.append(separator);
                    }
                }
                // Skips past every character of the matched word.
                i += selected.get(j).size();
                j++;
            }
            // A separator follows every unit except the last.
            if (i != content.length()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    static String[] lookupWordPinyin(String word, List<Dictionary> dictionaries) {
        if (dictionaries != null) {
            for (Dictionary dict : dictionaries) {
                if (dict != null
                        && dict.words() != null
                        && dict.words().contains(word)) {
                    // The first dictionary in list order that contains the word supplies its
                    // pinyin; if none does, the method throws.
                    return dict.toPinyin(word);
                }
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    /**
     * Orders matches by start ascending and, at equal start, by length descending; matches with
     * the same start and length compare equal.
     */
    static final class MatchOrder implements Comparator<Emit> {
        @Override
        public int compare(Emit match1, Emit match2) {
            int result = 0;
            if (match1.getStart() == match2.getStart()) {
                if (match1.size() >= match2.size()) {
                    if (match1.size() != match2.size()) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                } else {
                    result = 1;
                }
            } else {
                if (match1.getStart() >= match2.getStart()) {
                    if (match1.getStart() != match2.getStart()) {
                        result = 1;
                    } else {
                        result = 0;
                    }
                } else {
                    result = -1;
                }
            }
            return result;
        }
    }
}
