package app

import android.os.Parcel
import o.MessageTemplate
import o.ResponseModel

/**
 * The root of the app's own screen definitions (the generate-code screen): each names its screen
 * type by [screenName]. Beside o.BaseScreen, whose screens name it by `label`, a name these
 * screens use for a field.
 */
abstract class ScreenModel : ResponseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    abstract val screenName: String

    override val typeName: String
        get() = screenName
}

// The generate-code screen's field types: its label (a styled text), the code's message (its
// expiry and image) and its section (a model the layout keeps).
typealias LabelData = model.StyledString
typealias ContentTemplate = MessageTemplate
typealias SectionTemplate = ResponseModel
