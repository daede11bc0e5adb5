/*
 * Holds attribute tables for drawable container, transition and item elements, as arrays of
 * framework attribute ids plus int constants giving each attribute's index in its array.
 */
package o;

public final class peekAvailableContext {

    /**
     * Each index constant must equal the position of its attribute in the matching array;
     * reordering an array without updating the constants would read the wrong attribute.
     */
    public static final class CustomActionResultReceiver {
        public static final int CONTAINER_VARIABLE_PADDING = 2;
        public static final int CONTAINER_ENTER_FADE_DURATION = 4;
        public static final int TRANSITION_REVERSIBLE = 3;
        public static final int ANIMATED_CONTAINER_VISIBLE = 1;
        public static final int ANIMATED_CONTAINER_DITHER = 0;
        /**
         * Index 0 is id and 1 is drawable, matching ITEM_WITH_ID_ID and ITEM_WITH_ID_DRAWABLE.
         */
        public static final int[] ITEM_WITH_ID_ATTRS = new int[]{android.R.attr.id, android.R.attr.drawable};
        /**
         * Indexes: drawable 0, toId 1, fromId 2, reversible 3, as in the TRANSITION_ constants.
         */
        public static final int[] TRANSITION_ATTRS = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
        public static final int CONTAINER_CONSTANT_SIZE = 3;
        public static final int ITEM_WITH_ID_ID = 0;
        /**
         * Same six attributes in the same order as CONTAINER_ATTRS, so the ANIMATED_CONTAINER_ and
         * CONTAINER_ indexes agree, e.g. exitFadeDuration at 5.
         */
        public static final int[] ANIMATED_CONTAINER_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        public static final int CONTAINER_EXIT_FADE_DURATION = 5;
        public static final int ANIMATED_CONTAINER_EXIT_FADE_DURATION = 5;
        public static final int TRANSITION_TO_ID = 1;
        public static final int[] ITEM_ATTRS = new int[]{android.R.attr.drawable};
        public static final int ITEM_WITH_ID_DRAWABLE = 1;
        public static final int ANIMATED_CONTAINER_ENTER_FADE_DURATION = 4;
        public static final int TRANSITION_DRAWABLE = 0;
        public static final int ANIMATED_CONTAINER_CONSTANT_SIZE = 3;
        public static final int ANIMATED_CONTAINER_VARIABLE_PADDING = 2;
        public static final int CONTAINER_DITHER = 0;
        public static final int ITEM_DRAWABLE = 0;
        public static final int TRANSITION_FROM_ID = 2;
        public static final int[] CONTAINER_ATTRS = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        public static final int CONTAINER_VISIBLE = 1;
    }
}
