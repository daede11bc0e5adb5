/*
 * Shows a boolean switch element: the element's string value, read as a boolean, sets the toggle
 * and picks its label, and onValueChanged keeps the toggle in step afterwards. With a state
 * source, a TextHelper observer reacts to enabled events, applyEnabled dims a disabled toggle, and
 * an accessibility delegate on the row reports the switch state and label.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.CheckableSwitch
import shared.EnabledEvent
import shared.InputSwitchBinding
import o.PresenterContext
import o.MarkupParser
import shared.SwitchElement
import shared.TextHelper
import shared.ViewLifecycleOwner

class AEInputSwitchPresenter (context: PresenterContext, element: SwitchElement, parentView: ViewGroup ) :
    AEInteractiveValueAbstractPresenter<SwitchElement>(context, element, parentView) {

    /**
     * An unchecked switch counts as having no value.
     */
    override fun hasValue(): Boolean = switchBinding.toggle.isChecked

    override val binding: InputSwitchBinding get() = switchBinding

    var pendingToggle = false

    val switchBinding =
        BindingInflater.inflate(LayoutInflater.from(context.context), 2131558504, parentView, false) as InputSwitchBinding

    val textHelper: TextHelper = TextHelper(
            context.eventBus, element.stateSource
    )

    override fun onBind() {
        super.onBind()
        // toBoolean is true only for "true" in any letter case, so "1", any other text or a null
        // value leaves the switch off.
        val isOn = data.value?.toBoolean() ?: false
        switchBinding.toggle.isChecked = isOn
        // With no label, the text already in the layout is kept.
        labelFor(isOn)?.let {
            switchBinding.labelView.text = it
        }
        if (data.stateSource != null) {
            // A pending change is reverted once the element becomes enabled again
            textHelper.observe(elementContext as ViewLifecycleOwner) {
                if (it.enabled && pendingToggle) {
                    switchBinding.toggle.isChecked = !(data.value?.toBoolean() ?: false)
                }
                pendingToggle = false
            }
        }

        switchBinding.switchRow.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isCheckable = true
                info.isChecked = switchBinding.toggle.isChecked
                info.className = CheckableSwitch::class.qualifiedName
                // Rebuilt on each query, so the spoken label follows the current checked state.
                info.text = labelFor(switchBinding.toggle.isChecked)
            }
        }
    }

    /**
     * Checked uses label; unchecked uses altLabel and falls back to label. Without label the
     * result is null even if altLabel is set. For example, label "On" with no altLabel, unchecked,
     * gives "On".
     */
    fun labelFor(checked : Boolean): Spanned? {
        val labelText = data.label ?: return null
        return MarkupParser.create().parse(if (!checked) data.altLabel ?: labelText else labelText)
    }

    override fun applyEnabled(it: EnabledEvent) {
        super.applyEnabled(it)
        switchBinding.toggle.alpha = if (it.enabled) 1F else 0.3F
    }

    override fun onValueChanged(updateKey: String, value: String?) {
        switchBinding.toggle.isChecked = (value?.toBoolean() ?: false)
    }
    override fun onValueSet(updateKey: String, value: String?) {}
}
