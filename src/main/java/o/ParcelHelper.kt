package o

import app.readBooleanCompat as readBooleanCompatExtension
import app.writeDouble as writeNullableDoubleExtension
import app.writeInteger
import app.writeParcelable as writeParcelableWithName
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout shared by the AE models: a nullable field is written as an int flag (0 means null)
 * followed by its value; a parcelable value is its class name followed by the parcelable, so the
 * reader can rebuild the same concrete type. The readers take the value only: callers read the
 * flag themselves.
 */
@Suppress("UNCHECKED_CAST")
object ParcelHelper {

    // Reads a parcelable preceded by its class name, loading it with that class's loader.
    // A nullable field's value once the caller has read its flag; an action read from a list.
    fun <T> readNullable(parcel: Parcel): T = readParcelable(parcel)

    fun <T> readAction(parcel: Parcel): T = readParcelable(parcel)

    @Suppress("FunctionName")
    fun <T> RemoteActionCompatParcelizer(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readParcelable(parcel: Parcel): T {
        val parcelableClassName = parcel.readString() ?: ""
        val parcelableClass = Class.forName(parcelableClassName)
        return parcel.readParcelable<Parcelable>(parcelableClass.classLoader) as T
    }

    // Binder replies: a presence int, then the parcelable written by its own writeToParcel.
    @JvmStatic
    fun <T> readParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? =
        if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

    @JvmStatic
    fun <T> readTypedParcelable(parcel: Parcel): T = readParcelable(parcel)

    // Form with the element type named beside the result type.
    @JvmStatic
    fun <T, R> readTypedParcelable(parcel: Parcel, marker: Unit = Unit): R = readParcelable(parcel)

    @JvmStatic
    fun <T> readTyped(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readNamedParcelable(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readPolymorphic(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readNested(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readItem(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readElement(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> read(parcel: Parcel): T = readParcelable(parcel)

    @JvmStatic
    fun <T> readFromParcel(parcel: Parcel): T = readParcelable(parcel)

    // A value written by writeValue: a string or a parcelable, each after its class name.
    @JvmStatic
    fun <T> readValue(parcel: Parcel): T {
        val className = parcel.readString() ?: return null as T
        if (className == String::class.java.name) return parcel.readString() as T
        return parcel.readParcelable<Parcelable>(Class.forName(className).classLoader) as T
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel): Boolean = parcel.readInt() != 0

    @JvmStatic
    fun readFlag(parcel: Parcel): Boolean = readBoolean(parcel)

    // Below API 29, booleans travel as an int, nonzero meaning true.
    @JvmStatic
    fun readBooleanCompat(parcel: Parcel): Boolean = parcel.readBooleanCompatExtension()

    // Writes 1, the class name and the parcelable, or only 0 for null.
    @JvmStatic
    fun writeParcelable(parcel: Parcel, parcelable: Parcelable?) {
        parcel.writeParcelableWithName(parcelable)
    }

    @JvmStatic
    fun read(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun write(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    // The web-view action (o.AustraliaReferenceParser) reads its flags under this name...
    @JvmStatic
    fun write(parcel: Parcel): Boolean = readBoolean(parcel)

    // ...and writes its nullable flag under this one.
    @JvmStatic
    fun read(parcel: Parcel, value: Boolean?) = writeBoolean(parcel, value)

    @JvmStatic
    fun writeNullable(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeNullablePolymorphic(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeNullableTyped(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeNullableTypedParcelable(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeOptionalParcelable(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeOptional(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeNested(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    @JvmStatic
    fun writeValue(parcel: Parcel, parcelable: Parcelable?) = writeParcelable(parcel, parcelable)

    // Pairs with readValue: the class name, then the string; a null string is one null entry.
    @JvmStatic
    fun writeValue(parcel: Parcel, value: String?) {
        if (value != null) {
            parcel.writeString(String::class.java.name)
            parcel.writeString(value)
        } else {
            parcel.writeString(null)
        }
    }

    // A nullable string: 1 and the string, or only 0.
    @JvmStatic
    fun writeOptional(parcel: Parcel, value: String?) {
        if (value != null) {
            parcel.writeInt(1)
            parcel.writeString(value)
        } else {
            parcel.writeInt(0)
        }
    }

    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean) = parcel.writeInt(if (value) 1 else 0)

    // A nullable boolean: 1 and the value, or only 0.
    @JvmStatic
    fun writeBoolean(parcel: Parcel, value: Boolean?) {
        if (value != null) {
            parcel.writeInt(1)
            writeBoolean(parcel, value)
        } else {
            parcel.writeInt(0)
        }
    }

    // A nullable int: 1 and the value, or only 0.
    @JvmStatic
    fun writeNullableInt(parcel: Parcel, value: Int?) {
        parcel.writeInteger(value)
    }

    @JvmStatic
    fun writeIntOrNull(parcel: Parcel, value: Int?) = writeNullableInt(parcel, value)

    @JvmStatic
    fun writeInteger(parcel: Parcel, value: Int?) = writeNullableInt(parcel, value)

    @JvmStatic
    fun writeOptionalInt(parcel: Parcel, value: Int?) = writeNullableInt(parcel, value)

    @JvmStatic
    fun writeInt(parcel: Parcel, value: Int?) = writeNullableInt(parcel, value)

    @JvmStatic
    fun writeNullableDouble(parcel: Parcel, value: Double?) {
        parcel.writeNullableDoubleExtension(value)
    }

    // Binder requests: a presence int, then the bundle itself.
    @JvmStatic
    fun writeBundle(parcel: Parcel, bundle: Bundle?) {
        if (bundle != null) {
            parcel.writeInt(1)
            bundle.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    @JvmStatic
    fun writeStrongInterface(parcel: Parcel, value: Any?) {
        parcel.writeStrongBinder(if (value is IInterface) value.asBinder() else value as IBinder?)
    }
}

// The same helper under the names its callers use.
typealias ParcelUtils = ParcelHelper
typealias ParcelUtil = ParcelHelper
typealias ParcelHelpers = ParcelHelper
typealias ParcelCodec = ParcelHelper
typealias ParcelableReader = ParcelHelper
typealias ActionParcels = ParcelHelper
typealias TypedParcelables = ParcelHelper
typealias KeyValueParcelizer = ParcelHelper

// The parcelable readers as called on the parcel itself.
fun <T> Parcel.readTypedParcelable(): T = ParcelHelper.readParcelable(this)

fun <T> Parcel.readItem(): T = ParcelHelper.readParcelable(this)

fun Parcel.writeItem(parcelable: Parcelable?) = ParcelHelper.writeParcelable(this, parcelable)

fun Parcel.writeTypedParcelable(parcelable: Parcelable?) = ParcelHelper.writeParcelable(this, parcelable)

fun <T> Parcel.readTyped(): T = ParcelHelper.readParcelable(this)

// A flag, then the class name and the parcelable; the flag alone for null.
fun Parcel.writeTypedOrNull(parcelable: Parcelable?) = ParcelHelper.writeParcelable(this, parcelable)

fun Parcel.writeNullableParcelable(parcelable: Parcelable?) = ParcelHelper.writeParcelable(this, parcelable)

fun Parcel.writeOptionalParcelable(parcelable: Parcelable?) = ParcelHelper.writeParcelable(this, parcelable)

@JvmName("writeNullableParcelableTo")
fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) = ParcelHelper.writeParcelable(parcel, parcelable)

fun Parcel.readThumbnail(): Thumbnail = ParcelHelper.readParcelable(this)

fun Parcel.readFlag(): Boolean = ParcelHelper.readBoolean(this)

fun <T> Parcel.readParcelParcelable(): T? = if (readInt() != 0) ParcelHelper.readParcelable<T>(this) else null

@JvmName("readParcelableFrom")
fun <T> readParcelable(parcel: Parcel): T = ParcelHelper.readParcelable(parcel)

@JvmName("readTypedParcelableFrom")
fun <T> readTypedParcelable(parcel: Parcel): T = ParcelHelper.readParcelable(parcel)

fun Parcel.writeNullableInt(value: Int?) = ParcelHelper.writeNullableInt(this, value)

// What writeNullableInt writes: the value after a 1, null after a 0.
fun Parcel.readParcelInteger(): Int? = if (readInt() != 0) readInt() else null

// Written as an int, so it reads back on every API level.
fun Parcel.writeBooleanCompat(value: Boolean) = ParcelHelper.writeBoolean(this, value)
