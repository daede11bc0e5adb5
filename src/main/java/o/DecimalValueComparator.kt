package o

import java.util.Comparator

class DecimalValueComparator<T> : Comparator<AmountEntry> {
    /**
     * Arguments are swapped, so entries sort by value in descending order.
     */
    override fun compare(a: AmountEntry, b: AmountEntry): Int = compareValues(b.value, a.value)
}
