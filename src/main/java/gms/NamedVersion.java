/*
 * Immutable parcelable value that pairs a name with a version number. The effective version comes
 * from getVersion: it is the long version unless that is -1, in which case it is the int legacy
 * version. equals, hashCode and toString all use the effective version. writeToParcel writes the
 * fields in a length-prefixed layout, with each size filled in after its data is written.
 */
package gms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzc;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class NamedVersion extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new zzc();
    private final String name;
    @Deprecated
    private final int legacyVersion;
    private final long version;

    public final boolean equals(Object obj) {
        if (!(obj instanceof NamedVersion)) {
            return false;
        }

        NamedVersion namedVersion = (NamedVersion) obj;
        // Two values are equal when the names match, with both null counting as a match, and the
        // effective versions match. For example, ("a", 3, -1) and ("a", 0, 3) are equal because
        // both give 3.
        return ((name != null && name.equals(namedVersion.name))
                || (name == null && namedVersion.name == null))
                && getVersion() == namedVersion.getVersion();
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
                name, Long.valueOf(getVersion())
        });
    }

    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", name);
        helper.add("version", Long.valueOf(getVersion()));
        return helper.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // Object header with a size placeholder that is patched once all fields are written
        parcel.writeInt(-45243);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        if (name != null) {
            // Field 1: name, written with its own size placeholder
            parcel.writeInt(-65535);
            parcel.writeInt(0);
            int nameStart = parcel.dataPosition();
            parcel.writeString(name);
            int nameEnd = parcel.dataPosition();
            // Step back over the zero written just before the string so that the string's byte
            // length replaces it, then return to the end so the next field follows.
            parcel.setDataPosition(nameStart - 4);
            parcel.writeInt(nameEnd - nameStart);
            parcel.setDataPosition(nameEnd);
        }
        // Field 2: legacy version (int)
        parcel.writeInt(262146);
        parcel.writeInt(legacyVersion);
        // Field 3: effective version (long)
        parcel.writeInt(524291);
        // This writes the effective version, so a long version of -1 is sent as the legacy int
        // value.
        parcel.writeLong(getVersion());
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public NamedVersion(String name, int legacyVersion, long version) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public NamedVersion(String name, long version) {
        this.name = name;
        this.version = version;
        // With the legacy version set to -1, getVersion returns version unchanged in every case,
        // including when version itself is -1.
        this.legacyVersion = -1;
    }

    public final long getVersion() {
        return version == -1 ? legacyVersion : version;
    }

    public final String getName() {
        return name;
    }
}
