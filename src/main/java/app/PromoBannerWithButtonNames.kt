package app

import android.widget.FrameLayout
import android.widget.ImageView
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter
import o.PromoBannerWithButton

/**
 * The promo banner with a button under the names its binding reads. Which field is which is a guess:
 * its image is the banner's options, its description the first item, its button the button action;
 * a tap on its icon runs the banner's action.
 */
typealias PromoBannerWithButtonElement = PromoBannerWithButton
typealias ImageBinding = ImageView
typealias ButtonBinding = FrameLayout

val PromoBannerWithButton.image: ImageSource? get() = options
val PromoBannerWithButton.description: TextContent? get() = firstItem
val PromoBannerWithButton.button: ElementAction get() = buttonAction
val PromoBannerWithButton.iconAction: ElementAction? get() = action

/** The button's tap runs the button's action. */
fun AEPromoBannerWithButtonPresenter.onButtonClick() = actionHandler.handleAction(element.buttonAction)
