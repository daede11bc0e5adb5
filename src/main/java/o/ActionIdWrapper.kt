/*
 * Pairs a title with one ActionBase and parcels both. It also nests ActionMenu, an ActionBase that
 * parcels a list of child actions plus an optional note. Both types write each object as a class
 * name followed by its parcel data, and they read the objects back through
 * ParcelUtils.readParcelable in the order they were written. ActionMenu's onPrepare fails when its
 * action list was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * This type is not an ActionBase, so it writes only its own two fields and has no base part.
 */
open class ActionIdWrapper() : ParcelableContract {
    @JvmField
    var kind: String = "ActionIdWrapper"

    lateinit var title: String

    lateinit var action: ActionBase

    constructor(parcel: Parcel) : this() {
        // A null title becomes empty. The action is read with no presence flag, so the writer must
        // always supply one.
        title = parcel.readString() ?: ""
        action = ParcelUtils.readParcelable(parcel) as ActionBase
    }

    /**
     * Zero reports that the parcelled data holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The title is written first because the Parcel constructor reads it before the
            // action.
            writeString(title)
            // Class name first, so the reader can pick the concrete type
            writeString(action.javaClass.name)
            writeParcelable(action as Parcelable, 0)
        }
    }

    override fun toString(): String {
        return "ActionIdWrapper"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionIdWrapper> {
            override fun createFromParcel(parcel: Parcel): ActionIdWrapper {
                return ActionIdWrapper(parcel)
            }

            override fun newArray(size: Int): Array<ActionIdWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class ActionMenu : ActionBase {
        final val type: String = "ActionMenu"

        /**
         * Stays unset if the parcel count is negative, and onPrepare then throws.
         */
        lateinit var actions: List<ActionBase>

        @JvmField
        var note: String? = null

        constructor() : super()

        constructor(parcel: Parcel) : super(parcel) {
            val actionsCount = parcel.readInt()
            // For example, a count of 3 reads three actions, while -1 reads none and leaves
            // actions uninitialised.
            if (actionsCount >= 0) {
                this.actions = ArrayList<ActionBase>().apply {
                    repeat(actionsCount) {
                        add(ParcelUtils.readParcelable (parcel) as ActionBase)
                    }
                }
            }
            note = if (parcel.readInt() != 0) {
                parcel.readString()
            } else {
                null
            }
        }

        final override fun onPrepare() {
            super.onPrepare()
            if (!this::actions.isInitialized) {
                throw RuntimeException("Required response field actions of type ActionMenu is missing")
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.apply {
                // The label refers to the menu's own fields inside the Parcel receiver block.
                this@ActionMenu.actions.let {
                    writeInt(it.size)
                    for (item in it) {
                        writeString(item.javaClass.name)
                        writeParcelable(item as Parcelable, 0)
                    }
                }
                // A 0 or 1 flag precedes the note, as the reader expects.
                this@ActionMenu.note.let {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        writeString(it)
                    }
                }
            }
        }

        override fun toString(): String {
            return "ActionMenu"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActionMenu> {
                override fun createFromParcel(parcel: Parcel): ActionMenu {
                    return ActionMenu(parcel)
                }

                override fun newArray(size: Int): Array<ActionMenu?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
