/*
 * Keeps a non-overlapping subset of trie matches, preferring the earliest match and, among matches
 * with the same start, the longest.
 */
package com.github.pelvivex;

import org.ahocorasick.trie.Emit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * MaxMatchSelector
 * 说明：最大匹配
 */
final class MaxMatchSelector implements Selector {
    static final PinyinFormatter.MatchOrder ORDER = new PinyinFormatter.MatchOrder();

    @Override
    public List<Emit> select(Collection<Emit> result) {
        if (result == null) {
            return null;
        }
        List<Emit> list = new ArrayList<Emit>(result);

        Collections.sort(list, ORDER);

        Set<Emit> removeSet = new TreeSet<Emit>();
        int last = -1;
        // This greedy pass keeps a match only if it begins after the end of the last kept match.
        // For example, [0,1],[0,0],[1,3],[2,3] keeps [0,1] and [2,3].
        for (Emit current : list) {
            if (current.getStart() > last
                    && current.getEnd() > last) {
                last = current.getEnd();
            } else {
                removeSet.add(current);
            }
        }
        list.removeAll(removeSet);

        return list;
    }
}
