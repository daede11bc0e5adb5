/*
 * Models a picker item that can be sent through an Android Parcel: option objects, card options, a
 * preset, a scale list, three strings and three flags. A nested Result type pairs a scale with a
 * button action. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, each after the superclass part, so a field added to one side must go in at the same
 * position on the other. The CREATOR objects pass createFromParcel on to those Parcel
 * constructors.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import o.ParcelHelper.readBoolean
import o.ParcelHelper.writeParcelable

open class BosniaAndHerzegovinaAccountParser : AustraliaAbnParser.Result {
    /**
     * Returned by typeName. toString returns its own copy of the same literal, so changing one
     * does not change the other.
     */
    private val tag = "BankCardPickerItem"

    /**
     * Default for items built with the no-argument constructor. The Parcel constructor always
     * overwrites it.
     */
    var orientation: String = "cardOrientation/horizontal"

    var isSelected: Boolean = false

    var isVisible: Boolean = true

    var label: String? = null

    var code: String? = null

    var isActive: Boolean = true

    /**
     * Each option field is read only when a non-zero int comes before it in the parcel.
     * fourthOptions comes after the scale list in the stream, not next to the other three.
     */
    var firstOptions: EngineOptions? = null

    var secondOptions: EngineOptions? = null

    var thirdOptions: EngineOptions? = null

    var fourthOptions: EngineOptions? = null

    var hceCard: HceCardDataParcel? = null

    var playbackCard: CardOption? = null

    var volumeCard: CardOption? = null

    var tokenCard: CardOption? = null

    var mediaItemCard: CardOption? = null

    var ratingCard: CardOption? = null

    var descriptionCard: CardOption? = null

    var preset: PickerPreset? = null

    var scales: List<ActionAbstract>? = null

    constructor() : super()

    /**
     * super(source) reads the superclass part first. The fields then follow in write order, and a
     * mismatch shifts every later read, so the casts fail or the fields get the wrong data.
     */
    constructor(source: Parcel) : super(source) {
        if (source.readInt() != 0) {
            this.firstOptions = readParcelable(source) as EngineOptions
        }
        if (source.readInt() != 0) {
            this.secondOptions = readParcelable(source) as EngineOptions
        }
        if (source.readInt() != 0) {
            this.thirdOptions = readParcelable(source) as EngineOptions
        }
        // The selected flag sits between thirdOptions and hceCard because writeToParcel writes it
        // there.
        this.isSelected = readBoolean(source)
        if (source.readInt() != 0) {
            this.hceCard = readParcelable(source) as HceCardDataParcel
        }
        if (source.readInt() != 0) {
            this.playbackCard = readParcelable(source) as CardOption
        }
        if (source.readInt() != 0) {
            this.volumeCard = readParcelable(source) as CardOption
        }
        if (source.readInt() != 0) {
            this.tokenCard = readParcelable(source) as CardOption
        }
        if (source.readInt() != 0) {
            this.mediaItemCard = readParcelable(source) as CardOption
        }
        if (source.readInt() != 0) {
            this.ratingCard = readParcelable(source) as CardOption
        }
        if (source.readInt() != 0) {
            this.descriptionCard = readParcelable(source) as CardOption
        }
        if (source.readInt() != 0) {
            this.preset = readParcelable(source) as PickerPreset
        }
        // A null string from the parcel becomes an empty string, not the horizontal default.
        this.orientation = source.readString().orEmpty()
        // A negative count stands for a null list.
        val secondDescriptor: Int = source.readInt()
        // A count of 2 builds a list and reads two entries. A count of 0 gives an empty list that
        // is not null. A count of -1 leaves scales null.
        if (secondDescriptor >= 0) {
            this.scales = ArrayList()
            repeat(secondDescriptor) {
                (this.scales as MutableList<ActionAbstract>).add(readParcelable(source) as ActionAbstract)
            }
        }
        if (source.readInt() != 0) {
            this.fourthOptions = readParcelable(source) as EngineOptions
        }
        this.isVisible = readBoolean(source)
        // label and code are preceded by an explicit int flag, so a missing value stays null here
        // instead of becoming an empty string.
        if (source.readInt() != 0) {
            this.label = source.readString()
        }
        if (source.readInt() != 0) {
            this.code = source.readString()
        }
        this.isActive = readBoolean(source)
    }

    /**
     * final, so subclasses always report the tag above.
     */
    final fun typeName(): String {
        return this.tag
    }

    /**
     * Writes the superclass part first and then the fields in the same order the Parcel
     * constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        writeParcelable(dest, this.firstOptions)
        writeParcelable(dest, this.secondOptions)
        writeParcelable(dest, this.thirdOptions)
        val selectedFlag: Int = if (this.isSelected) 1 else 0
        // Parcel has no writeBoolean before Android Q (API 29), so older versions write the flag
        // as a plain int of 1 or 0.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            dest.writeInt(selectedFlag)
        } else {
            dest.writeBoolean(selectedFlag == 1)
        }
        writeParcelable(dest, this.hceCard)
        writeParcelable(dest, this.playbackCard)
        writeParcelable(dest, this.volumeCard)
        writeParcelable(dest, this.tokenCard)
        writeParcelable(dest, this.mediaItemCard)
        writeParcelable(dest, this.ratingCard)
        writeParcelable(dest, this.descriptionCard)
        writeParcelable(dest, this.preset)
        dest.writeString(this.orientation)
        // -1 marks a null list so the reader can tell it from an empty one, which writes 0.
        if (this.scales == null) {
            dest.writeInt(-1)
        } else {
            val secondDescriptor: Int = this.scales?.size ?: -1
            dest.writeInt(secondDescriptor)
            this.scales?.forEach { instance ->
                val firstDescriptor = instance
                // Each element is written as its class name and then the parcelable itself.
                dest.writeString(firstDescriptor.javaClass.name)
                dest.writeParcelable(firstDescriptor, 0)
            }
        }
        writeParcelable(dest, this.fourthOptions)
        val visibleFlag: Int = if (this.isVisible) 1 else 0
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            dest.writeInt(visibleFlag)
        } else {
            dest.writeBoolean(visibleFlag == 1)
        }
        // The presence int comes before the string, as the reader expects when it checks for a
        // non-zero value.
        val secondDescriptor = this.label
        if (secondDescriptor != null) {
            dest.writeInt(1)
            dest.writeString(secondDescriptor)
        } else {
            dest.writeInt(0)
        }
        val secondDescriptor3 = this.code
        if (secondDescriptor3 != null) {
            dest.writeInt(1)
            dest.writeString(secondDescriptor3)
        } else {
            dest.writeInt(0)
        }
        val activeFlag: Int = if (this.isActive) 1 else 0
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            dest.writeInt(activeFlag)
        } else {
            dest.writeBoolean(activeFlag == 1)
        }
    }

    /**
     * Only delegates to the superclass. final keeps subclasses from overriding it.
     */
    final override fun write() {
        super.write()
    }

    override fun toString(): String {
        return "BankCardPickerItem"
    }

    /**
     * caption is never written to the parcel, so an instance read back always has the "Button"
     * default.
     */
    open class Result : ParcelableModel {
        /**
         * Both lateinit fields must be assigned before writeToParcel, or reading them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var scale: ActionAbstract

        lateinit var action: ButtonAction

        var caption: String = "Button"

        constructor()

        /**
         * Reads scale before action, the order writeToParcel writes them.
         */
        constructor(source: Parcel) : this() {
            this.scale = readParcelable(source) as ActionAbstract
            this.action = readParcelable(source) as ButtonAction
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            val firstDescriptor = this.scale
            // Each object is written as its class name and then the parcelable, for scale and then
            // action.
            dest.writeString(firstDescriptor.javaClass.name)
            dest.writeParcelable(firstDescriptor, 0)
            val secondDescriptor = this.action
            dest.writeString(secondDescriptor.javaClass.name)
            dest.writeParcelable(secondDescriptor, 0)
        }

        override fun toString(): String {
            return "Button"
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): Result {
                    return Result(source)
                }
            }
        }
    }

    companion object {
        /**
         * Static CREATOR for the outer item. It builds every instance through the Parcel
         * constructor above.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BosniaAndHerzegovinaAccountParser> =
            object : Parcelable.Creator<BosniaAndHerzegovinaAccountParser> {
                override fun newArray(size: Int): Array<BosniaAndHerzegovinaAccountParser?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): BosniaAndHerzegovinaAccountParser {
                    return BosniaAndHerzegovinaAccountParser(source)
                }
            }
    }
}
