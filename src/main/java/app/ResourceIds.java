/*
 * Groups constant int arrays with named integer index values. Each index constant is a
 * compile-time constant, so code that uses it copies the value in at compile time and must be
 * recompiled after any change here.
 */
package app;

public final class ResourceIds {

    public static final class Attrs {
        public static final int INDEX_ONE = 1;
        public static final int INDEX_THREE = 3;
        public static final int INDEX_FOUR = 4;
        public static final int INDEX_EIGHT = 8;
        public static final int INDEX_SIX = 6;
        public static final int INDEX_SEVEN = 7;
        public static final int INDEX_TWO = 2;
        public static final int INDEX_FIVE = 5;
        public static final int INDEX_ZERO = 0;
        /**
         * The prefixed constants repeat the values 0 to 3; each is a separate int, so changing one
         * leaves its duplicates unchanged.
         */
        public static final int SECOND_INDEX_ONE = 1;
        public static final int INDEX_NINE = 9;
        public static final int SECOND_INDEX_THREE = 3;
        public static final int SECOND_INDEX_TWO = 2;
        public static final int THIRD_INDEX_ONE = 1;
        public static final int SECOND_INDEX_ZERO = 0;
        public static final int FOURTH_INDEX_ONE = 1;
        public static final int THIRD_INDEX_THREE = 3;
        public static final int THIRD_INDEX_TWO = 2;
        /**
         * With 10, the largest index here, only LONG_ATTRS has enough entries to be indexed.
         */
        public static final int INDEX_TEN = 10;
        public static final int FOURTH_INDEX_TWO = 2;
        public static final int THIRD_INDEX_ZERO = 0;
        public static final int FOURTH_INDEX_ZERO = 0;
        /**
         * Has eleven entries, so valid positions run from 0 to 10; INDEX_TEN selects the last one.
         */
        public static final int[] LONG_ATTRS = {16842960, 2130968944, 2130968997, 2130969005, 2130969186, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969552};
        /**
         * Has four entries, so only values 0 to 3 are valid positions here.
         */
        public static final int[] FOUR_ATTRS = {16842755, 16843245, 2130968653, 2130969479};
        public static final int[] OTHER_FOUR_ATTRS = {16844014, 2130968598, 2130969426, 2130969820};
        /**
         * Has one entry, so 0 is the only valid index; any constant of 1 or more would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static final int[] SINGLE_ATTR = {2130969621};
        /**
         * 16842960 also appears first in LONG_ATTRS; here it sits at position 1.
         */
        public static final int[] THREE_ATTRS = {16842753, 16842960, 2130969557};
    }
}
