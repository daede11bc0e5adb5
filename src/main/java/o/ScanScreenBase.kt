package o

import android.os.Parcel

/**
 * Root of the parcelable models that name their type by [typeId] (o.ParcelableFlag, the scan
 * screens' definitions model.AEScreenScanCode and its AEScreenScanID): a screen root, since the scan
 * screens the screen registry opens extend it.
 */
abstract class BaseParcelable : BaseScreen {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    open val typeId: String
        get() = toString()

    override val label: String
        get() = typeId
}

// The scan screens' field types under the names their model gives them: their toolbar (a model the
// toolbar keeps), actions, texts (styled strings) and the gallery's results (models).
typealias ToolbarTemplate = ToolbarParcel
typealias ScanAction = model.Action
typealias ExtraValue = model.StyledString
typealias TrackItem = ResponseModel
