/*
 * Supplies a word set and each listed word's pinyin syllables.
 */
package com.github.pelvivex;

import java.util.Set;

/**
 * Dictionary
 * 说明：字典
 */
public interface Dictionary {
    String[] toPinyin(String word);

    Set<String> words();
}
