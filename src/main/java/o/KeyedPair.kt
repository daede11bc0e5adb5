package o

import android.os.Parcel

/**
 * The keyed pairs' base (model.AbstractPair: its key) under the name they extend; a pair checks
 * its fields in validateFields (the key first), which validate runs.
 */
abstract class KeyedPair : model.AbstractPair {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    open fun validateFields() {
        super.validate()
    }

    final override fun validate() {
        validateFields()
    }
}

// A key and its image (CzechiaAccountParserTemplateResult: type "KeyImagePair"), as the parallax
// screen names it.
typealias KeyImagePair = CzechiaAccountParserTemplateResult

// The keyed pairs' root under the name the styled-string pair (KeyStyledStringPair) extends.
typealias BasePairModel = model.AbstractPair
