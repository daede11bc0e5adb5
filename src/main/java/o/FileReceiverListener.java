/*
 * Cache callback that moves handling of a ready file off the calling thread by submitting a
 * FileWriteTask to the shared executor.
 */
package o;

import java.io.File;

final class FileReceiverListener implements DownloadCache.Listener {
    final InputDecorator decorator;

    FileReceiverListener(InputDecorator inputDecorator) {
        this.decorator = inputDecorator;
    }

    @Override
    public final void onFileReady(File file) {
        AppExecutors.getExecutor().execute(new FileWriteTask(this, file));
    }
}
