/*
 * Accessibility delegate for an icon picker cell. It reports the cell to assistive services as a
 * checkable control, whose checked state is fixed when the delegate is created. The class name
 * reported is CheckBox or RadioButton, depending on the presenter's model.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.CheckBox
import android.widget.RadioButton
import o.IconPickerItem
import androidx.core.text.HtmlCompat

class IconPickerAccessibilityDelegate internal constructor(
    private val selected: Boolean,
    private val presenter: AEIconPickerPresenter,
    private val item: IconPickerItem
) : View.AccessibilityDelegate() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.run {
            isCheckable = true
            // The selected flag is captured in the constructor, so a changed selection shows up
            // only once a new delegate is installed.
            isChecked = selected
            className = if (presenter.model.useCheckBox) {
                CheckBox::class.qualifiedName
            } else {
                RadioButton::class.qualifiedName
            }
            // The label is parsed as legacy HTML and flattened to plain text, so markup tags are
            // not read aloud. A null label gives empty text.
            text = HtmlCompat.fromHtml(item.label ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
    }
}
