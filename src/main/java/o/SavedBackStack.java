/*
 * Parcelable holding a list of names and a list of SavedTransaction items. writeToParcel writes
 * the names then the items, and the parcel constructor reads them back in that same order, which
 * the CREATOR uses to rebuild instances.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SavedBackStack implements Parcelable {
    public static final Parcelable.Creator<SavedBackStack> CREATOR = new Parcelable.Creator<SavedBackStack>() {
        @Override // android.os.Parcelable.Creator
        public final SavedBackStack createFromParcel(Parcel parcel) {
            return new SavedBackStack(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final SavedBackStack[] newArray(int i) {
            return new SavedBackStack[i];
        }
    };
    final List<String> names;
    final List<SavedTransaction> items;

    SavedBackStack(List<String> list, List<SavedTransaction> list2) {
        this.names = list;
        this.items = list2;
    }

    public SavedBackStack(Parcel parcel) {
        // Reading must follow the write order: string list first, then the typed list through
        // SavedTransaction's creator.
        this.names = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(SavedTransaction.CREATOR);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(this.names);
        parcel.writeTypedList(this.items);
    }
}
