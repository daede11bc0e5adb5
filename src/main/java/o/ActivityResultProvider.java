/*
 * Singleton setProvider whose read ignores its argument and returns whatever
 * generateActivityResultKey.access$1900() yields.
 */
package o;

public final class ActivityResultProvider implements setProvider {

    public static final ActivityResultProvider INSTANCE = new ActivityResultProvider();

    private ActivityResultProvider() {}

    @Override
    public final Object read(final Object o) {
        return generateActivityResultKey.access$1900();
    }

}
