package o;

/**
 * Shared runnable that does nothing, for places that require a Runnable.
 */
public final class NoOpRunnable implements Runnable
{
    public static final NoOpRunnable INSTANCE;
    
    static {
        INSTANCE = new NoOpRunnable();
    }
    
    private NoOpRunnable() {
    }
    
    @Override
    public final void run() {
    }
}
