/*
 * Defines a parcelable action that carries a DownloadFile model on top of the fields handled by
 * ActionModel. writeToParcel stores the base fields, then the model's class name and the model
 * itself. The Parcel constructor reads the base fields and then the model through
 * ParcelHelper.readTyped, so both sides must keep that order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionDownload : ActionModel {

    final override val actionName: String = "ActionDownload"

    lateinit var model: DownloadFile

    constructor() : super()

    constructor(reader: Parcel) : super(reader) {
        model = ParcelHelper.readTyped(reader) as DownloadFile
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        super.writeToParcel(writer, flags)
        val file = model as Parcelable
        // The class name is written just before the parcelable, ahead of the model's own data.
        writer.writeString(file.javaClass.name)
        writer.writeParcelable(file, 0)
    }

    final override fun onPrepare() {
        super.onPrepare()
        // An instance built with the no-argument constructor fails here until model has been
        // assigned.
        if (!this::model.isInitialized) throw RuntimeException("Required response field file of type ActionDownload is missing")
    }

    override fun toString(): String {
        return "ActionDownload"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionDownload> = object : Parcelable.Creator<ActionDownload> {

            override fun createFromParcel(parcel: Parcel): ActionDownload {
                return ActionDownload(parcel)
            }

            override fun newArray(size: Int): Array<ActionDownload?> {
                return arrayOfNulls(size)
            }

        }

    }

}
