package o;

public final class DialogFragmentNavigatorAttrs {

    // Styleable attribute ids and the indices into them.
    public static final class Values {
        public static final int ONE = 1;
        public static final int ZERO = 0;
        public static final int[] IDS = {2130969129, 2130969564};
    }
}
