package schema

import android.os.Parcelable

/**
 * A server schema type (AmountFormat, FastCheck, FastCheckData) carried in Parcels.
 */
interface SchemaParcelable : Parcelable
