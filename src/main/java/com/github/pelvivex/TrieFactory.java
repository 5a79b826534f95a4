/*
 * Builds one Aho-Corasick trie from the union of all dictionaries' words, or returns null when
 * there is nothing to match.
 */
package com.github.pelvivex;

import org.ahocorasick.trie.Trie;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * TrieFactory
 * 说明：根据字典中的词构建Trie
 */
final class TrieFactory {
    static Trie buildTrie(List<Dictionary> dictionaries) {
        // The TreeSet drops words shared by several dictionaries.
        Set<String> set = new TreeSet<String>();

        Trie.TrieBuilder builder = Trie.builder();
        if (dictionaries != null) {
            for (Dictionary pattern : dictionaries) {
                if (pattern == null
                        || pattern.words() == null) {
                    continue;
                }
                set.addAll(pattern.words());
            }
            // No words at all gives null, which makes the formatter convert text character by
            // character.
            if (set.size() <= 0) {
                return null;
            }
            for (String word : set) {
                builder.addKeyword(word);
            }

            return builder.build();
        } else {
            return null;
        }
    }
}
