/*
 * Parcelable onboarding record with two required strings, an optional item list, two optional
 * strings and an optional int code. The four-argument constructor leaves items and code null; the
 * Parcel constructor reads fields in the exact order writeToParcel writes them: first, second,
 * item count, items, then third, fourth and code behind presence flags.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class OnboardingUserInfo() : ParcelableModel {
    var name = "OnboardingUserInfo"
    lateinit var first: String
    lateinit var second: String
    var items: List<RequestItem>? = null
    var third: String? = null
    var fourth: String? = null
    var code: Int? = null

    constructor(
        first: String,
        second: String,
        third: String?,
        fourth: String?
    ) : this() {
        this.first = first
        this.second = second
        items = null
        this.third = third
        this.fourth = fourth
        code = null
    }

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes an empty string, because first and second are
        // non-null.
        first = parcel.readString() ?: ""
        second = parcel.readString() ?: ""
        // A count of -1, written when items is null, skips the loop and leaves items null; a count
        // of zero gives an empty list.
        val itemCount = parcel.readInt()
        if (itemCount >= 0) {
            val items = mutableListOf<RequestItem>()
            this.items = items
            for (itemIndex in 0 until itemCount) {
                items.add(ParcelHelper.readItem(parcel))
            }
        }
        // Nullable values are preceded by a presence flag.
        third =
            if (parcel.readInt() != 0) parcel.readString() else null
        fourth =
            if (parcel.readInt() != 0) parcel.readString() else null
        // code is read as a flag followed by an int, so ParcelHelper.writeIntOrNull must write
        // that same layout.
        code = if (parcel.readInt() != 0) parcel.readInt() else null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(first)
        dest.writeString(second)
        // -1 marks a null list, distinguishing it from an empty list, which writes 0.
        dest.writeInt(items?.size ?: -1)
        items?.let {
            for (itemValue in it) {
                dest.writeString((itemValue as Parcelable).javaClass.name)
                dest.writeParcelable(itemValue, 0)
            }
        }
        // For example, third = "a" writes 1 then "a", while a null third writes only 0.
        third?.let {
            dest.writeInt(1)
            dest.writeString(it)
        } ?: dest.writeInt(0)
        fourth?.let {
            dest.writeInt(1)
            dest.writeString(it)
        } ?: dest.writeInt(0)
        ParcelHelper.writeIntOrNull(dest, code)
    }

    override fun toString(): String {
        return "OnboardingUserInfo"
    }

    companion object {
        @Suppress("unused") @JvmField val CREATOR = object : Parcelable.Creator<OnboardingUserInfo> {
            override fun createFromParcel(parcel: Parcel): OnboardingUserInfo {
                return OnboardingUserInfo(parcel)
            }

            override fun newArray(size: Int): Array<OnboardingUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
