/*
 * Recycler adapter base whose item list lives in mDiffer. submitList swaps lists and reports the
 * change through mDiffer, and the item count is read from mDiffer's read-only list.
 */
package o;

import java.util.Collections;
import java.util.List;

public abstract class ListAdapter<T, VH extends getTypeId.Token> extends getTypeId.CustomActionResultReceiver<VH> {
    /**
     * Anonymous listener with no overrides, registered on mDiffer.write in the constructor.
     */
    private final getBigIntegerValue.CustomActionResultReceiver<T> mListener = new getBigIntegerValue.CustomActionResultReceiver<T>() {
    };
    public final getBigIntegerValue<T> mDiffer;

    public ListAdapter(getCurrentName.CustomActionResultReceiver<T> itemCallback) {
        // getBooleanValue wraps this adapter and is the first mDiffer argument; the second is
        // built from the caller's item callback.
        getBooleanValue adapterListUpdateCallback = new getBooleanValue(this);
        getByteValue.RemoteActionCompatParcelizer builder = new getByteValue.RemoteActionCompatParcelizer<>(itemCallback);
        this.mDiffer = new getBigIntegerValue<>(adapterListUpdateCallback, builder.RemoteActionCompatParcelizer());
        this.mDiffer.write.add(this.mListener);
    }

    public final void submitList(List<T> list) {
        getBigIntegerValue<T> asyncListDiffer = this.mDiffer;
        // Each call bumps mDiffer's counter first, even if it then returns early; the new value i
        // travels with the background task below.
        int i = ++asyncListDiffer.RemoteActionCompatParcelizer;
        List<T> previousList = asyncListDiffer.read_2;
        // An identical reference, including null to null, is a no-op, which is why previousList is
        // never null in the list == null branch.
        if (list == previousList) {
            return;
        }
        List<T> previousReadOnlyList = asyncListDiffer.MediaBrowserCompat$MediaItem$1;
        if (list == null) {
            // The old size is taken before clearing so read(0, size) covers every removed item,
            // e.g. 5 items gives read(0, 5).
            int size = previousList.size();
            asyncListDiffer.read_2 = null;
            asyncListDiffer.MediaBrowserCompat$MediaItem$1 = Collections.emptyList();
            asyncListDiffer.MediaDescriptionCompat.read(0, size);
            asyncListDiffer.IconCompatParcelizer(null);
        } else if (previousList == null) {
            asyncListDiffer.read_2 = list;
            // Readers get an unmodifiable view of the caller's list, not a copy.
            asyncListDiffer.MediaBrowserCompat$MediaItem$1 = Collections.unmodifiableList(list);
            // For a first list, the range 0 to list.size() is reported through
            // RemoteActionCompatParcelizer with no diff.
            asyncListDiffer.MediaDescriptionCompat.RemoteActionCompatParcelizer(0, list.size());
            asyncListDiffer.IconCompatParcelizer(null);
        } else {
            // the diff is computed on the background executor
            asyncListDiffer.IconCompatParcelizer.IconCompatParcelizer.execute(
                    new getBigIntegerValue$4(asyncListDiffer, previousList, list, i, null));
        }
    }

    @Override // o.getTypeId.CustomActionResultReceiver
    public final int IconCompatParcelizer() {
        return this.mDiffer.MediaBrowserCompat$MediaItem$1.size();
    }
}
