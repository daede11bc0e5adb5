package o

import android.os.Parcel

/**
 * Root of the screen definitions the server sends (panel, modal, parallax...): each names its
 * screen type and holds the elements it shows in its own fields, parcelled after these (none here).
 */
abstract class BaseScreen : ResponseModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    // The screen type name the server uses for this screen (what its toString() gives).
    open val label: String
        get() = toString()

    override val typeName: String
        get() = label

    fun screenType(): String = label

    // Throws when a required field did not arrive.
    open fun validateFields() {
        validate()
    }

    // The screen's own check of its required fields (under the name some screens give it).
    open fun read() {
    }

    override fun validate() {
        super.validate()
        read()
    }
}

// The root under the names further screens extend it by.
typealias ScreenResponse = BaseScreen
typealias CountryCodeWhitelistSet = BaseScreen

// Screen definitions as the screen registry takes them.
typealias ScreenSpec = ResponseModel
typealias AEScreenBottomNavigation = BottomNavigationResponse
