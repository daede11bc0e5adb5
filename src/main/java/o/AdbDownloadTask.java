/*
 * Downloads the decorator's ADB URL into the "adbdownloadcache" cache, with both timeouts set to
 * 10000, and hands the result to a completion listener.
 */
package o;

final class AdbDownloadTask implements Runnable {
    final InputDecorator decorator;

    AdbDownloadTask(InputDecorator inputDecorator) {
        this.decorator = inputDecorator;
    }

    @Override
    public final void run() {
        // A null or empty URL skips the download and goes straight to access$2600.
        if (this.decorator.adbDownloadUrl == null || this.decorator.adbDownloadUrl.length() <= 0) {
            InputDecorator.access$2600(this.decorator);
        } else {
            new DownloadCache.DownloadTask(this.decorator.adbDownloadUrl, new DownloadCompleteListener(this), 10000, 10000, "adbdownloadcache").run();
        }
    }
}
