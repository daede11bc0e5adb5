package hr.telleza.android.muci.ui.adaptive.elements

import o.OrientationBinding
import o.OrientationView

// The timer label's layout (element_ae_label_timer) is its one view, the countdown label.
val OrientationBinding.timerView: OrientationView
    get() = orientationView
