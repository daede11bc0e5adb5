/*
 * A Parcelable that adds no members of its own.
 */
package internal;

import android.os.Parcelable;

public interface ParcelableModel extends Parcelable
{
}
