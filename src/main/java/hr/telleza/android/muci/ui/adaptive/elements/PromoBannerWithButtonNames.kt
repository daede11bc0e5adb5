package hr.telleza.android.muci.ui.adaptive.elements

import o.EngineOptions
import o.ImageColor
import o.PromoBannerWithButton

/*
 * The promo banner with a button under the names its presenter reads, a guess like its binding's: the
 * button's text style is the fourth item and its border colour the second (both colours, ImageColor),
 * its image opacity (%) the weight.
 */
val PromoBannerWithButton.textStyle: EngineOptions? get() = fourthItem
val EngineOptions.colour: String? get() = (this as? ImageColor)?.hexValue
val PromoBannerWithButton.borderColor: String? get() = (secondItem as? ImageColor)?.hexValue
val PromoBannerWithButton.opacity: Double? get() = weight
