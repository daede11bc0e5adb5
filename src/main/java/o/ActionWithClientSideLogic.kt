/*
 * Holds a client-side action with a required logic mode and list of execute actions plus optional
 * key-value pairs, and round-trips it through a Parcel. The parcel constructor reads logicMode,
 * keyValues, then executeActions, the same order writeToParcel uses after the base data. onPrepare
 * rejects an instance whose logicMode or executeActions was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionWithClientSideLogic : ParcelableBase {
     lateinit var executeActions: List<ExecuteAction>
        private val actionType: String = "ActionWithClientSideLogic"
     var keyValues: List<KeyValuePair>? = null
     lateinit var logicMode: String
    final fun typeName(): String = actionType

    override fun toString(): String = this.actionType

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
    // A null string becomes empty, so logicMode is always set after parcel reading.
    this.logicMode = parcel.readString() ?: ""
this.keyValues = run {
    val len = parcel.readInt()
    if (len < 0) null
    else {
        var list = ArrayList<KeyValuePair>()
        
    (0 until len).map {
        list.add(ParcelHelper.readParcelable(parcel) as KeyValuePair)
    }
    list as List<KeyValuePair>
    }
}
run {
    val len = parcel.readInt()
    // A negative length leaves executeActions uninitialized
    if (len >= 0) {
        var list = ArrayList<ExecuteAction>()
        // The list is assigned before it is filled, so the entries added below end up in
        // executeActions.
        this.executeActions = list
        
    (0 until len).map {
        list.add(ParcelHelper.readParcelable(parcel) as ExecuteAction)
    }
    }
}
  }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.run { writeString(logicMode) }
parcel.run {
    val x0 = keyValues
    if (x0 == null) writeInt(-1)
    else {
        parcel.writeInt(x0.size)
        
    x0.forEach { 
          parcel.writeString(it::class.java.name)
          parcel.writeParcelable(it, 0)
    }
    
    }
}
parcel.run {
    // Unlike keyValues, no -1 marker is written here, so executeActions must be initialized before
    // writing, since reading an unset lateinit property throws.
    val x0 = executeActions
        parcel.writeInt(x0.size)
        
    x0.forEach { 
          parcel.writeString(it::class.java.name)
          parcel.writeParcelable(it, 0)
    }
}
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!this::logicMode.isInitialized) {
            throw RuntimeException("Required response field logicMode of type ActionWithClientSideLogic is missing")
        }
        if (!this::executeActions.isInitialized) {
            throw RuntimeException("Required response field executeActions of type ActionWithClientSideLogic is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionWithClientSideLogic> = object : Parcelable.Creator<ActionWithClientSideLogic> {
            override fun createFromParcel(source: Parcel): ActionWithClientSideLogic = ActionWithClientSideLogic(source)

            override fun newArray(size: Int): Array<ActionWithClientSideLogic?> = arrayOfNulls(size)
        }
    }
}
