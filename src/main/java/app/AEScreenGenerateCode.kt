/*
 * Holds the data for a screen model whose only required value is postExpiredAction, and moves it
 * through an Android Parcel. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, after the superclass part, so a change on one side needs the same
 * change on the other. validate() adds a check that postExpiredAction was set.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class AEScreenGenerateCode : ScreenModel {

    final override val screenName: kotlin.String = "AEScreenGenerateCode"

    var toolbarTemplate: ToolbarTemplate? = null
    var text: String? = null
    var label: LabelData? = null
    var contentTemplate: ContentTemplate? = null
    var sectionTemplate: SectionTemplate? = null
    var details: Details? = null
    /**
     * Required: validate() throws when it is unset, and writeToParcel would throw on reading it,
     * because it is written with no presence flag.
     */
    lateinit var postExpiredAction: ActionResult

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Nullable values are preceded by a presence flag.
        toolbarTemplate = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as ToolbarTemplate? else null
        text = if (parcel.readInt() != 0) parcel.readString() else null
        label = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as LabelData? else null
        contentTemplate = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as ContentTemplate? else null
        sectionTemplate = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as SectionTemplate? else null
        details = if (parcel.readInt() != 0) ParcelHelper.readTyped(parcel) as Details? else null
        // Read with no presence flag, to match writeToParcel, which always writes its class name
        // and then its value.
        postExpiredAction = ParcelHelper.readTyped(parcel) as ActionResult
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeNullableTyped(parcel, toolbarTemplate)
        // Copied to a local so the null check and the write see the same value; a present value is
        // written as 1 followed by the string, an absent one as a lone 0.
        val text = text
        if (text != null) {
            parcel.writeInt(1)
            parcel.writeString(text)
        } else {
            parcel.writeInt(0)
        }
        ParcelHelper.writeNullableTyped(parcel, label)
        ParcelHelper.writeNullableTyped(parcel, contentTemplate)
        ParcelHelper.writeNullableTyped(parcel, sectionTemplate)
        ParcelHelper.writeNullableTyped(parcel, details)
        parcel.writeString(postExpiredAction.javaClass.name)
        parcel.writeParcelable(postExpiredAction, 0)
    }

    final override fun validate() {
        super.validate()
        if(!::postExpiredAction.isInitialized) {
            throw RuntimeException("Required response field postExpiredAction of type AEScreenGenerateCode is missing")
        }
    }

    override fun toString(): kotlin.String = "AEScreenGenerateCode"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEScreenGenerateCode> = object : Parcelable.Creator<AEScreenGenerateCode> {
            override fun createFromParcel(parcel: Parcel): AEScreenGenerateCode = AEScreenGenerateCode(parcel)

            override fun newArray(size: Int): Array<AEScreenGenerateCode?> = arrayOfNulls(size)
        }
    }
}
