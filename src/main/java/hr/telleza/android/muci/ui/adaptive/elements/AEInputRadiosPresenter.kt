/*
 * Builds one radio button per model item inside the inflated radio group and records, for each
 * one, its generated view id against the item's id. Whichever button's item id equals the model
 * value starts checked. On later value changes, that map is searched by item id to check the
 * matching button, or the group is cleared on null, and the validation caption is hidden.
 * onValueValidated shows the message in the caption, and scrollToSelected scrolls an enclosing
 * ScrollableContainer toward the group's bottom edge.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.LabelFormatter
import o.PresenterContext
import o.RadioBinding
import o.RadioGroupInput as RadioModel
import o.RadioOption
import o.ScrollableContainer
import o.SelectionListener
import o.ViewUtils
import java.util.LinkedHashMap

class AEInputRadiosPresenter(
    presenterContext: PresenterContext,
    model: RadioModel,
    parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<RadioModel>(presenterContext, model, parent), SelectionListener {

    @JvmField
    val radiosBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558503, // layout resource id
        parent,
        false
    ) as RadioBinding

    override val binding: ViewDataBinding
        get() = radiosBinding

    override fun isFlagSet(): Boolean = false

    /**
     * NO_ID means no button in the group is checked.
     */
    override fun hasValue(): Boolean = radiosBinding.radioGroup.checkedRadioButtonId != View.NO_ID

    /**
     * Filled in bind() in insertion order, so a reverse lookup by item id finds the earliest-added
     * button first.
     */
    @JvmField
    var valuesById: MutableMap<Int, String> = LinkedHashMap()

    override fun bind() {
        super.bind()
        val items = model.items
        items.forEach { item ->
            val radio = RadioOption(fragment.context)
            // Each row fills the width and is 80dp tall in pixels. At density 2.0, for example,
            // that is 160px.
            radio.layoutParams = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    80f,
                    radio.context.resources.displayMetrics
                ).toInt()
            )
            radio.text = LabelFormatter.create().parse(item.item)
            // A fresh id gives each button a distinct key for the map and for RadioGroup.check.
            radio.id = View.generateViewId()
            valuesById[radio.id] = item.id
            radiosBinding.radioGroup.addView(radio)
            if (model.value == item.id) {
                radio.isChecked = true
            }
        }
    }

    override fun supportsScroll(): Boolean = true

    /**
     * Only acts when a ScrollableContainer ancestor exists. The y argument is container bottom +
     * 80dp − scrollY; for example, 600 + 160 − 100 = 660 px at density 2.0.
     */
    override fun scrollToSelected() {
        val scrollable = ViewUtils.findAncestor(radiosBinding.container, ScrollableContainer::class.java)
        if (scrollable != null) {
            val context = fragment.requireContext()
            val offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                context.resources.displayMetrics
            ).toInt()
            scrollable.animateScrollTo(
                -scrollable.scrollX,
                radiosBinding.container.bottom + offset - scrollable.scrollY,
                250,
                false
            )
        }
    }

    override fun onValueChanged(key: String, value: String?) {
        // Reverse lookup of the first view id whose item id equals value.
        val id = valuesById.entries.firstOrNull { it.value == value }?.key
        if (id != null) {
            radiosBinding.radioGroup.check(id)
        }
        // Null clears every check. A non-null value with no matching button leaves the current
        // check as it is.
        if (value == null) {
            radiosBinding.radioGroup.clearCheck()
        }
        // Any value change hides a validation message shown earlier.
        radiosBinding.caption.visibility = View.GONE
    }

    override fun onValueValidated(key: String, value: String?) {
        radiosBinding.caption.apply {
            // The caption is shown with the message only when one is given, and hidden otherwise.
            visibility = if (value != null) View.VISIBLE else View.GONE
            text = value
        }
    }

    override fun onEnabledChanged(enabled: Boolean) {}
}
