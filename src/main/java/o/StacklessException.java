package o;

public abstract class StacklessException extends Exception {
    /**
     * True only when the surefire test class path property is present, read once at class load.
     */
    protected static final boolean isSurefireRun = (System.getProperty("surefire.test.class.path") != null);

    StacklessException() {
    }

    // No stack trace is captured for these exceptions.
    @Override
    public final Throwable fillInStackTrace() {
        // Returning null skips stack capture, making these exceptions cheap to create and throw.
        return null;
    }
}
