/*
 * Builds one expandable row of a tree picker: a header showing a node's label, an arrow, and a
 * radio group of child options. The two-argument constructor binds the row and sets the header
 * text later via post. addRadioButtons then fills the group from a node list, checks the option
 * whose key equals parentNode.selectedKey and toggles the row once layout finishes. expand,
 * collapse, toggle and reset all go through the shared collapsed flag, which flips only when the
 * state actually changes.
 */
package widget

import androidx.databinding.DataBindingUtil as BindingInflater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import hr.telleza.android.muci.ui.adaptive.elements.AETreePickerPresenter
import o.BindingAdapters as TextStyler

internal class TreePickerNodeView(context: Context) : LinearLayout(context) {

    /**
     * Inflates the row layout by resource id and attaches it to this LinearLayout, so the
     * binding's views become children of the row.
     */
    val binding: TreePickerNodeBinding = BindingInflater.inflate(LayoutInflater.from(context), 2131558796, this, true)

    /**
     * Only the two-argument constructor sets this; addRadioButtons reads selectedKey from it, so a
     * row built with the one-argument constructor fails there.
     */
    lateinit var parentNode: AETreePickerPresenter.TreePickerNode

    var collapsed = true

    constructor(context: Context, parentNode: AETreePickerPresenter.TreePickerNode) : this(context) {
        this.parentNode = parentNode

        binding.setNodeView(this)

        // The header text is set in a posted runnable, so it is applied after construction returns
        // rather than during it.
        post {
            TextStyler.setText(
                binding.header,
                this.parentNode.item.label
            )
        }
    }

    fun expand(animate: Boolean) {
        if (collapsed) {
            // animate controls only the group's show duration (200 or 0 ms); the arrow always
            // rotates over 200 ms.
            ViewVisibilityAnimator.show(binding.radioGroup, if (animate) 200 else 0)
            binding.arrow.animate()
                .rotation(180F)
                .setDuration(200)
                .start()
            collapsed = !collapsed
        }
    }

    fun collapse() {
        if (!collapsed) {
            binding.arrow.animate()
                .rotation(0F)
                .setDuration(200)
                .start()
            ViewVisibilityAnimator.hide(binding.radioGroup)
            collapsed = !collapsed
        }
    }

    /**
     * Fires once: it unregisters itself on the first layout pass, then toggles the row, expanding
     * without animation if it is collapsed.
     */
    private class LayoutListener(private val view: View, private val execution: TreePickerNodeView) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (execution.collapsed) {
                execution.expand(false)
            } else {
                execution.collapse()
            }
        }
    }

    fun setOnCheckedChangeListener(listener: RadioGroup.OnCheckedChangeListener) {
        val radioGroup = binding.radioGroup
        radioGroup.setOnCheckedChangeListener(listener)
        // The listener is stored on the group twice: as its change listener and in
        // checkedChangeListener.
        radioGroup.checkedChangeListener = listener
    }

    /** Collapses the row and shows all of its children again (a blank search). */
    fun reset() {
        collapse()
        binding.radioGroup.children.forEach { it.visibility = View.VISIBLE }
    }

    companion object {
        /** Shows all children of an expanded row, before a search hides those that don't match. */
        @JvmStatic
        fun filterChildren(execution: TreePickerNodeView) {
            execution.binding.radioGroup.children.forEach { it.visibility = View.VISIBLE }
        }

        @JvmStatic
        fun addRadioButtons(
            htmlElements: List<AETreePickerPresenter.TreePickerNode>?,
            execution: TreePickerNodeView
        ) {
            htmlElements?.forEachIndexed { index, htmlElement ->
                val radioButton = LayoutInflater.from(execution.context).inflate(
                    2131558791,
                    execution.binding.radioGroup,
                    false
                ) as RadioButton

                // Ids are list positions, so the third node gets id 2 and a checked id maps back
                // to its index in htmlElements; a null list adds no buttons.
                radioButton.id = index

                TextStyler.setText(
                    radioButton,
                    htmlElement.item.label
                )

                execution.binding.radioGroup.addView(radioButton)

                // Each node whose key matches registers its own LayoutListener, so two matches
                // toggle the row twice.
                if (htmlElement.item.key == execution.parentNode.selectedKey) {
                    execution.binding.radioGroup.check(radioButton.id)

                    // once the radio group has been laid out, apply the expanded or collapsed state again
                    execution.binding.radioGroup.viewTreeObserver.addOnGlobalLayoutListener(
                        LayoutListener(execution.binding.radioGroup, execution)
                    )
                }
            }
        }

        @JvmStatic
        fun toggle(execution: TreePickerNodeView) {
            // Uses the same unanimated expand as LayoutListener.
            if (execution.collapsed) {
                execution.expand(false)
            } else {
                execution.collapse()
            }
        }
    }

}
