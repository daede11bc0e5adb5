/*
 * Completion callback for the ADB download, which stores the file on the decorator and then
 * triggers its follow-up steps.
 */
package o;

import java.io.File;

final class DownloadCompleteListener implements DownloadCache.Listener {
    private AdbDownloadTask task;

    DownloadCompleteListener(AdbDownloadTask adbDownloadTask) {
        this.task = adbDownloadTask;
    }

    @Override
    public final void onFileReady(File file) {
        // The file is stored first, so access$2600 and onAdbDownloadComplete already see it.
        this.task.decorator.setAdbFile(file);
        InputDecorator.access$2600(this.task.decorator);
        this.task.decorator.onAdbDownloadComplete();
    }
}
