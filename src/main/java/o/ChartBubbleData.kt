/*
 * Flattens bubble chart data into an Android Parcel and rebuilds it in the same field order. The
 * parent ChartData section is written or read first, then the list of ChartBubbleItem, the enabled
 * flag and the version. The nested Result type follows the same pattern for its own fields: it
 * writes each required object as a class-name string followed by the object, and it reads each
 * nullable object only when an int flag is nonzero. Each CREATOR hands a Parcel to the matching
 * Parcel constructor, so the constructor's reads must keep the exact order of writeToParcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

/**
 * An object containing chart bubble data
 */
open class ChartBubbleData : ChartData {
    /**
     * Has no value until it is assigned or read from a parcel, so writeToParcel fails on
     * items.size if it was never set, and validate reports it as missing.
     */
    lateinit var items: List<ChartBubbleItem>

    var enabled: Boolean = false

    var version: Int = 1

    var label: String = "ChartBubbleData"

    override fun toString(): String {
        return "ChartBubbleData"
    }

    /**
     * Layout after the parent data: an item count, then a class-name string and the parcelable
     * body for each item, then enabled, then version.
     */
    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
        super.writeToParcel(p0, p1)
        p0.writeInt(items.size)
        items.forEach { it1 ->
            val clazz = it1::class.java
            val clazzName = clazz.name
            p0.writeString(clazzName)
            p0.writeParcelable(it1, 0)
            }
        // Parcel.writeBoolean stores the value as an int 1 or 0, so both branches give the same
        // layout and the constructor's single readBoolean handles either.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            p0.writeBoolean(enabled)
            } else {
                p0.writeInt(if (enabled) 1 else 0)
                }
        p0.writeInt(version)
            }

    final override fun validate(): Unit {
        super.validate()
        if (!::items.isInitialized) throw RuntimeException(
            "Required response field items of type ChartBubbleData is missing"
        )
        return
    }

    constructor() : super()

    /**
     * Reads must mirror writeToParcel step for step, because a parcel carries no field names and
     * any change in order shifts every later value.
     */
    constructor(p0: Parcel) : super(p0) {
        val p1 = p0.readInt()
        // A negative count skips building the list, which leaves items uninitialized, so a later
        // validate call throws.
        if (p1>=0) {
            items = ArrayList<ChartBubbleItem>()
            for (i in 0 until p1) {
                val param1 = ParcelUtils.readParcelable<ChartBubbleItem>(p0)
                (items as MutableList<ChartBubbleItem>).add(param1 as ChartBubbleItem)
                }
}
val param1 = ParcelUtils.readBoolean(p0)
enabled = param1
val param2 = p0.readInt()
version = param2
    }

/**
 * Nested parcelable with required texts, flag, id, whitelist and scale, plus an optional second
 * whitelist, optional pairs and optional engine options.
 */
open class Result() : ParcelableItem {
    /**
     * Delegates.notNull throws IllegalStateException if the value is read before it is assigned,
     * for example when writeToParcel runs on a Result built with the no-argument constructor.
     */
    var communityContact: Boolean by Delegates.notNull<Boolean>()

    var groupId: Int by Delegates.notNull<Int>()

    lateinit var firstText: String

    lateinit var secondText: String

    var pairs: List<KeyValuePair>?=null

    lateinit var whitelist: Whitelist

    var extraWhitelist: Whitelist?=null

    lateinit var portraitScale: PortraitScale

    var engineOptions: EngineOptions?=null

    var label: String = "CommunityContact"

    override fun toString(): String {
        return "CommunityContact"
    }

    override fun describeContents() = 0

    public override fun writeToParcel(p0: Parcel, p1: Int): Unit {
        p0.writeString(firstText)
        p0.writeString(secondText)
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            p0.writeBoolean(communityContact)
            } else {
                p0.writeInt(if (communityContact) 1 else 0)
                }
        p0.writeInt(groupId)
        val clazz = whitelist::class.java
        val clazzName = clazz.name
        p0.writeString(clazzName)
        p0.writeParcelable(whitelist, 0)
        val clazz1 = portraitScale::class.java
        val clazzName1 = clazz1.name
        p0.writeString(clazzName1)
        p0.writeParcelable(portraitScale, 0)
        ParcelUtils.writeParcelable(p0, extraWhitelist)
        // Writes -1 for a null list, so the reader can tell null from empty: null gives -1 and
        // stays null, and an empty list gives 0 and comes back as an empty list.
        p0.writeInt(pairs?.size?:-1)
        pairs?.forEach { it1 ->
            val clazz = it1::class.java
            val clazzName = clazz.name
            p0.writeString(clazzName)
            p0.writeParcelable(it1, 0)
            }
        ParcelUtils.writeParcelable(p0, engineOptions)
            }

    constructor(p0: Parcel) : this() {
        // A null string in the parcel becomes an empty string, so the lateinit text is always
        // initialized after this constructor.
        val param0 = p0.readString() ?: ""
        firstText = param0
        val param1 = p0.readString() ?: ""
        secondText = param1
        val param2 = ParcelUtils.readBoolean(p0)
        communityContact = param2
        val param3 = p0.readInt()
        groupId = param3
        val param4 = ParcelUtils.readParcelable<Whitelist>(p0)
        whitelist = param4 as Whitelist
        val param5 = ParcelUtils.readParcelable<PortraitScale>(p0)
        portraitScale = param5 as PortraitScale
        // The reader expects ParcelUtils.writeParcelable to have put an int before the value, and
        // a nonzero int means an object follows, while zero leaves the field null.
        val i0 = p0.readInt()
        if (i0 !=0) { val param7 = ParcelUtils.readParcelable<Whitelist>(p0)
        extraWhitelist = param7 as Whitelist
        } else {
                    extraWhitelist = null
            }
        val p2 = p0.readInt()
        if (p2>=0) {
            pairs=ArrayList<KeyValuePair>()
            for (i in 0 until p2) {
                val param9 = ParcelUtils.readParcelable<KeyValuePair>(p0)
                (pairs as MutableList<KeyValuePair>).add(param9 as KeyValuePair)
                }
}
val i1 = p0.readInt()
if (i1 !=0) { val param10 = ParcelUtils.readParcelable<EngineOptions>(p0)
engineOptions = param10 as EngineOptions
} else {
                    engineOptions = null
            }
            }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(p0: Parcel) = Result(p0)

            override fun newArray(p0: Int): Array<Result?> = arrayOfNulls<Result>(p0)
                }
            }
        }

companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChartBubbleData> = object : Parcelable.Creator<ChartBubbleData> {
        override fun createFromParcel(p0: Parcel) = ChartBubbleData(p0)

        override fun newArray(p0: Int): Array<ChartBubbleData?> =
                arrayOfNulls<ChartBubbleData>(p0)
            }
        }
    }
