/*
 * Two platform attribute arrays, with constants giving each attribute's position in them.
 */
package o;

public final class AttrHolder {

    public static final class Attrs {
        public static final int NAME_ID_TAG_ID = 1;
        public static final int NAME_ID_TAG_NAME = 0;
        public static final int NAME_ID_TAG_TAG = 2;
        public static final int NAME_TAG_TAG = 1;
        public static final int NAME_TAG_NAME = 0;
        /**
         * The index constants mirror this order; NAME_TAG leaves out id, so its tag sits at 1
         * rather than 2.
         */
        public static final int[] NAME_ID_TAG = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        public static final int[] NAME_TAG = new int[]{android.R.attr.name, android.R.attr.tag};
    }
}
