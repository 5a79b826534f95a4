/*
 * Picks which trie matches to use from all matches found.
 */
package com.github.pelvivex;

import org.ahocorasick.trie.Emit;

import java.util.Collection;
import java.util.List;

/**
 * Selector
 * 说明：从匹配结果中选出要使用的词
 */
interface Selector {
    List<Emit> select(Collection<Emit> result);
}
