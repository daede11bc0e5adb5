/*
 * Orders RankedEntry objects ascending by RankTable.rankOf, subtracting ranks: ranks 2 and 5 give
 * -3, so the first sorts earlier.
 */
package o;

import java.util.Comparator;

public final class RankComparator
implements Comparator {
    public final RankTable selector;

    @Override
    public final int compare(Object o1, Object o2) {
        return RankTable.rankOf((RankedEntry)o1) - RankTable.rankOf((RankedEntry)o2);
    }

    public RankComparator(RankTable rankTable) {
        this.selector = rankTable;
    }
}
