package o

import android.os.Parcel

/**
 * Root of the scan screens' definitions (model.AEScreenScanCode and its AEScreenScanID): a screen
 * that names its type by [typeId].
 */
abstract class BaseParcelable : BaseScreen {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    abstract val typeId: String

    override val label: String
        get() = typeId
}

// The scan screens' field types under the names their model gives them: their toolbar (a model the
// toolbar keeps), actions, texts (styled strings) and the gallery's results (models).
typealias ToolbarTemplate = ResponseModel
typealias ScanAction = model.Action
typealias ExtraValue = model.StyledString
typealias TrackItem = ResponseModel
