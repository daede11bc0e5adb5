/*
 * Downloads every image URL found in the decorator's messages into the "messageImages" cache, then
 * trims that cache to the URLs seen in this run.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;

final class MessageImagesUploader implements Runnable {
    private InputDecorator decorator;

    MessageImagesUploader(InputDecorator inputDecorator) {
        this.decorator = inputDecorator;
    }

    @Override
    public final void run() {
        // The list exists only when there are messages, and the loop below uses the same guard, so
        // add never meets a null list.
        ArrayList arrayList = (this.decorator.messages == null || this.decorator.messages.size() <= 0) ? null : new ArrayList();
        if (this.decorator.messages != null && this.decorator.messages.size() > 0) {
            for (MessageItem messageItem : this.decorator.messages) {
                if (messageItem.imageUrls != null && messageItem.imageUrls.size() > 0) {
                    for (ArrayList group : messageItem.imageUrls) {
                        if (group.size() > 0) {
                            Iterator it = group.iterator();
                            while (it.hasNext()) {
                                String str = (String) it.next();
                                arrayList.add(str);
                                // Each download runs in turn on this thread with no listener, so
                                // the list fills before any trim starts.
                                new DownloadCache.DownloadTask(str, null, 10000, 10000, "messageImages").run();
                            }
                        }
                    }
                }
            }
        }
        // With no URLs gathered, for example when messages have no images, the whole cache is
        // cleared rather than trimmed.
        if (arrayList == null || arrayList.size() <= 0) {
            DownloadCache.clearCache("messageImages");
            return;
        }
        DownloadCache.trimCache("messageImages", arrayList);
    }
}
