/*
 * Presents a compact promo banner whose binding is inflated at construction. On each update it
 * applies an overlay background when the element asks for one, stretches the image to fill its
 * bounds for the "bg_dotted" style, and installs an accessibility delegate on the container. The
 * delegate reports the parsed title followed by a description that is parsed from the element's
 * whitelist and then cached.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import common.LineHeightOptions
import o.PresenterContext
import common.PromoBannerCompactBinding
import common.PromoBannerCompactElement
import o.MarkupParser

class AEPromoBannerCompactPresenter (
    presenterContext: PresenterContext,
    element: PromoBannerCompactElement,
    parent: ViewGroup
): AEAbstractPresenter<PromoBannerCompactElement>(presenterContext, element, parent) {

    override lateinit var binding: PromoBannerCompactBinding

    /**
     * Computed on first use, which happens when accessibility node info is built, and reused after
     * that; a null whitelist gives an empty description.
     */
    private val description: String by lazy {
        element.whitelist?.run { MarkupParser.create().parse(this).toString() } ?: ""
    }

    init {
        binding = PromoBannerCompactBinding.inflate(LayoutInflater.from(presenterContext.context), parent)
    }

    override fun viewBinding(): ViewDataBinding = binding
    override fun onUpdate() {
        super.onUpdate()

        if(element.hasOverlay) binding.card.setBackgroundResource(R.drawable.overlay_card)

        element.options?.let { options ->
            if (options is LineHeightOptions && options.style == "bg_dotted") {
                binding.image.scaleType = ImageView.ScaleType.FIT_XY
            }
        }

        // A new delegate replaces the previous one on every update, and the title is parsed again
        // each time node info is built, so it reflects the element's current title.
        binding.container.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                accessibilityNodeInfo: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo)
                accessibilityNodeInfo.className = "android.widget.DatePicker"
                accessibilityNodeInfo.text =
                    "${MarkupParser.create().parse(element.title)} \n" + " " + description
            }
        }
    }

}
