package hr.telleza.android.muci.ui.adaptive.elements

import o.PresenterContext

// The helper presenter's screen context under the name it reads it by.
val AEHelperPresenter.parentView: PresenterContext get() = context
