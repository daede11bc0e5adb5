package o

import android.os.Parcel

/**
 * Root of the screen definitions the server sends (panel, modal, parallax...): each names its
 * screen type and holds the elements it shows in its own fields, parcelled after these (none here).
 */
abstract class BaseScreen : ResponseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    // The screen type name the server uses for this screen.
    abstract val label: String

    override val typeName: String
        get() = label

    fun screenType(): String = label

    // Throws when a required field did not arrive.
    open fun validateFields() {
        validate()
    }
}

// Screen definitions as the screen registry takes them.
typealias ScreenSpec = BaseScreen
