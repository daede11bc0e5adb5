/*
 * Thread that drops to the lowest background priority (19) and then waits on its own monitor until
 * it is interrupted.
 */
package shared;

final class IdleThread extends Thread {
    IdleThread(ThreadGroup threadGroup, String name) {
        // Every instance is named GmsDynamite, whatever name is passed.
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // an interrupt ends the idle wait
            }
        }
    }
}
