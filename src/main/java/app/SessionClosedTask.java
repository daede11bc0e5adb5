/*
 * Runnable that finishes a closed capture session. It drops the adapter from the repository's live
 * and ending sessions under the repository lock, then reports the item to the adapter and to its
 * state callback.
 */
package app;

import o.SearchView$SavedState$1;

public final class SessionClosedTask implements Runnable {
    public final CaptureSessionBase mAdapter;
    public final SearchView$SavedState$1 mItem;

    public SessionClosedTask(CaptureSessionBase adapter, SearchView$SavedState$1 item) {
        super();
        this.mAdapter = adapter;
        this.mItem = item;
    }

    @Override
    public final void run() {
        CaptureSessionBase adapter = this.mAdapter;
        SearchView$SavedState$1 item = this.mItem;
        SessionRepository repository = adapter.repository;
        synchronized(repository.lock) {
            repository.liveSessions.remove(adapter);
            repository.endingSessions.remove(adapter);
        }

        // The callbacks run after removal and after the lock is released, so they see the
        // repository without this adapter.
        adapter.MediaBrowserCompat$CustomActionResultReceiver(item);
        adapter.stateCallback.MediaBrowserCompat$SearchResultReceiver(item);
    }
}
