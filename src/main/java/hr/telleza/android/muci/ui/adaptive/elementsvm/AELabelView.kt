/*
 * Shows a label element with a text view, and uses a CrashlyticsRegistrar built from the presenter
 * and element for its behavior, model and validity. Link tapping is turned on when the text
 * contains anchor markup, and events are deferred when the host is a DialogPresenter.
 */
package hr.telleza.android.muci.ui.adaptive.elementsvm

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import hr.telleza.android.ae.core.elementsvm.AEAbstractView
import hr.telleza.android.muci.R

import o.BadgeElement
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.DialogPresenter
import shared.ElementBehavior
import shared.ElementEvent
import shared.ElementModel
import shared.ElementState
import shared.LabelViewBinding
import o.CrashlyticsRegistrar
import o.PresenterContext

/**
 * [AELabelView] represents AE label element
 */
class AELabelView(
    presenter: PresenterContext,
    element: BadgeElement
) : AEAbstractView<BadgeElement, ElementModel<BadgeElement>>(presenter, element) {

    private val binding: LabelViewBinding = BindingInflater
        .inflate(LayoutInflater.from(host.context), R.layout.element_ae_label_vm, null, false)

    /**
     * Created eagerly, with the same presenter and element that are given to the base class.
     */
    private val viewModel = CrashlyticsRegistrar(presenter, element)

    override fun viewBinding(): ViewDataBinding = binding

    override fun behavior(): ElementBehavior = viewModel

    override fun model(): ElementModel<BadgeElement> = viewModel

    override fun createState(previous: ElementState): ElementState = ElementState()

    override fun isValid(): Boolean = viewModel.isValid()

    override fun handleEvent(event: ElementEvent) {
        // Reading hostViewLazy.value creates the host view if it does not exist yet, and the event
        // runs later on its message queue.
        if (host is DialogPresenter) {
            // Handle the event on the next pass of the UI loop
            hostViewLazy.value.post { super.handleEvent(event) }
        } else {
            super.handleEvent(event)
        }
    }

    override fun onBind() {
        super.onBind()
        with(props.content.text) {
            // Text such as "<a href=...>" gets a LinkMovementMethod so links respond to taps;
            // otherwise the existing movement method is left unchanged.
            if (contains("<a")) {
                binding.textView.movementMethod = LinkMovementMethod()
            }
        }
    }

    /**
     * The listener is attached to the text view, and true is returned in every case.
     */
    override fun applyClickListener(listener: View.OnClickListener): Boolean {
        binding.textView.setOnClickListener(listener)
        return true
    }

}
