package app

import android.view.View
import shared.LabelViewBinding

// The label element's (AELabel's) names under which its binding reads them.
typealias BadgeElement = o.BadgeElement
typealias BadgeTextView = o.BadgeTextView
typealias BadgeElementHolder = o.CrashlyticsRegistrar

// The label's line limit and alignment are the model's count and index (a pairing chosen here).
val o.BadgeElement.maxLines: Int?
    get() = count
val o.BadgeElement.alignment: Int
    get() = index

/**
 * Binding of the label element's layout (element_ae_label_vm): its text view, under the name the
 * label view reads it by (textView) and the one its binding sets (contentView), and the label's view
 * model (variable 22).
 */
abstract class BadgeElementBinding(bindingComponent: Any?, root: View, @JvmField val contentView: BadgeTextView) :
    LabelViewBinding(bindingComponent, root, 0, contentView) {

    @JvmField
    protected var holder: BadgeElementHolder? = null

    override fun invalidateAll() {
        requestRebind()
    }
}
