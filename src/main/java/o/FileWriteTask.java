/*
 * Executor task that passes a ready file to the decorator's write method after calling
 * AppExecutors._access$001.
 */
package o;

import java.io.File;

final class FileWriteTask implements Runnable {
    private FileReceiverListener listener;
    private File file;

    FileWriteTask(FileReceiverListener fileReceiverListener, File file) {
        this.listener = fileReceiverListener;
        this.file = file;
    }

    @Override
    public final void run() {
        File file = this.file;
        // A null file ends the task without either call.
        if (file != null) {
            AppExecutors._access$001();
            this.listener.decorator.write(file);
        }
    }
}
