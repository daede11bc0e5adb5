/*
 * Parcelable decorator record holding an id, a list of constraints and an enabled flag, with a
 * check that the required fields are set. The parcel constructor and writeToParcel must keep the
 * same order: superclass fields, id, constraint count, each constraint as its class name followed
 * by the parcelable, then enabled. Objects built with the no-arg constructor leave id and
 * constraints unset until assigned, so validate or writeToParcel should only run after both are
 * set.
 */
package o

import app.readBooleanCompat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class DocumentSpecification : app.AEDecorator {
    override val typeName: String = "AEDecoratorConstraint"
    override lateinit var id: String
    lateinit var constraints: List<Constraint>
    @JvmField var enabled: Boolean = true

    constructor() : super()

    constructor(p: Parcel) : super(p) {
        // A null string becomes empty, so id is always initialized after reading from a parcel.
        id = p.readString() ?: ""
        val size = p.readInt()
        // A negative size leaves the constraints unset
        if (size >= 0) {
            constraints = ArrayList()
            // Elements are read back in the order they were written; the list is created as an
            // ArrayList, so the cast to MutableList holds.
            repeat(size) { (constraints as MutableList<Constraint>).add(p.readTypedParcelable()) }
        }
        enabled = p.readBooleanCompat()
    }

    final fun typeName(): String = typeName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(id)
        // Reading constraints here throws if it was never set, for example after a parcel with a
        // negative count.
        dest.writeInt(constraints.size)
        // Each item is preceded by its class name so it can be restored
        constraints.forEach { with(dest) {
            // Every constraint must also be Parcelable or this cast fails.
            val parcelable = it as Parcelable
            writeString(parcelable.javaClass.name)
            writeParcelable(parcelable, 0)
        }}
        // Parcel.writeBoolean is only available from API 29
        if (Build.VERSION.SDK_INT >= 29) {
            dest.writeBoolean(enabled)
        } else {
            dest.writeInt(if (enabled) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DocumentSpecification> {
            override fun newArray(size: Int): Array<DocumentSpecification?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = DocumentSpecification(parcel)
        }
    }

    final override fun validate() {
        super.validate()
        // After reading from a parcel id is always set, so this check only fails for objects whose
        // id was never assigned.
        if (!::id.isInitialized) throw RuntimeException("Required response field id of type AEDecoratorConstraint is missing")
        if (!::constraints.isInitialized) throw RuntimeException("Required response field constraints of type AEDecoratorConstraint is missing")
    }

    override fun toString(): String = "AEDecoratorConstraint"
}
