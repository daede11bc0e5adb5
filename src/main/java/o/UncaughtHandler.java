/*
 * Uncaught-exception handler that reports each thread failure, tagged with the name given at
 * construction, through a call chain reached from owner.
 */
package o;

final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final asAnnotationMap owner;
    private final String threadName;

    public UncaughtHandler(asAnnotationMap owner, String str) {
        this.owner = owner;
        createForTypeOverride.write((Object) str);
        this.threadName = str;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable th) {
        // Locks on this handler, so concurrent failures sharing it are reported one at a time.
        synchronized (this) {
            this.owner.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.h_().write().IconCompatParcelizer(this.threadName, th);
        }
    }
}
