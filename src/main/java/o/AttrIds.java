/*
 * Holds one attribute array of seventeen int entries and an index constant for each position, used
 * to read values by index from a styled-attributes result.
 */
package o;

public final class AttrIds {

    public static final class Styleable {
        public static final int INDEX_0 = 0;
        public static final int INDEX_1 = 1;
        public static final int INDEX_5 = 5;
        public static final int INDEX_8 = 8;
        public static final int INDEX_4 = 4;
        public static final int INDEX_6 = 6;
        public static final int INDEX_15 = 15;
        public static final int INDEX_7 = 7;
        public static final int INDEX_12 = 12;
        public static final int INDEX_9 = 9;
        public static final int INDEX_10 = 10;
        public static final int INDEX_14 = 14;
        public static final int INDEX_16 = 16;
        public static final int INDEX_11 = 11;
        public static final int INDEX_13 = 13;
        public static final int INDEX_3 = 3;
        public static final int INDEX_2 = 2;
        /**
         * Each INDEX_n constant equals n and addresses element n here, from 0 through 16, so
         * adding or reordering entries means the constants must be changed to match.
         */
        public static final int[] ATTRS = {2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300};
    }
}
