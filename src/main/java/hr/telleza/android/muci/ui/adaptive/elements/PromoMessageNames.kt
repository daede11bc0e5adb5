package hr.telleza.android.muci.ui.adaptive.elements

import o.PromoMessageData

/* The promo message's style as its presenter reads it: its options' extra names the style (a reading chosen here). */
val PromoMessageData.style: String? get() = options?.extra
