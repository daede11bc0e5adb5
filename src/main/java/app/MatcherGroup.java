/*
 * Holds an ordered list of MatchItem checkers and tests whether a list of items can be paired one
 * to one with distinct checkers, so that each checker accepts its item. It tries by brute force
 * every ordering of checker indices that addCombinations builds, and stops at the first ordering
 * that fits.
 */
package app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MatcherGroup {
    public final List<MatchItem> mCheckers;

    public MatcherGroup() {
        this.mCheckers = new ArrayList<>();
    }

    // Collects every ordering of distinct indices below count into result.
    private static void addCombinations(List<int[]> result, int count, int[] indices, int depth) {
        if(depth >= indices.length) {
            result.add(indices.clone());
            return;
        }

        int candidate;
        for(candidate = 0; candidate < count; ++candidate) {
            int position;
            // Scans the indices already placed; position is reused as a flag, ending as 1 if
            // candidate is already taken and 0 if it is free.
            for(position = 0; true; ++position) {
                if(position >= depth) {
                    position = 0;
                    break;
                }

                if(candidate == indices[position]) {
                    position = 1;
                    break;
                }
            }

            if(position != 0) {
                continue;
            }

            indices[depth] = candidate;
            MatcherGroup.addCombinations(result, count, indices, depth + 1);
        }
    }

    public final boolean matchesInAnyOrder(List<MatchItem> items) {
        if(items.isEmpty()) {
            return true;
        }

        if(items.size() > this.mCheckers.size()) {
            return false;
        }

        // Orderings have length count, so count checkers give count factorial orderings; for
        // example, 3 checkers give 6.
        int count = this.mCheckers.size();
        List<int[]> orders = new ArrayList<>();
        MatcherGroup.addCombinations(orders, count, new int[count], 0);
        Iterator<int[]> iterator = orders.iterator();
        while(iterator.hasNext()) {
            int[] order = iterator.next();
            boolean matched = true;
            int i = 0;
            while(true) {
                if(i < this.mCheckers.size()) {
                    // An index at or beyond items.size() leaves that checker without an item, and
                    // the checker is skipped. For example, checkers A, B, C with items x, y and
                    // order [1, 0, 2] test A on y and B on x, and skip C.
                    if(order[i] < items.size()) {
                        matched &= this.mCheckers.get(i).matches(items.get(order[i]));
                        if(!matched) {
                            break;
                        }
                    }

                    ++i;
                    continue;
                }

                break;
            }

            if(matched) {
                return true;
            }
        }

        return false;
    }
}
