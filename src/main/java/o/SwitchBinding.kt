/*
 * Data binding for a switch input that routes clicks on the container and checked changes on the
 * switch view to an AEInputSwitchPresenter. Binding work is driven by pendingFlags: bit 0x2, set
 * once at construction, makes executeBindings attach both listeners, while bit 0x1 marks a new
 * presenter. A click computes the opposite of the element's stored value, updates the label and
 * runs the matching action. It then either starts a remote check or sets the switch directly, and
 * checked changes write the new state back as a string.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.CompoundButton
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEInputSwitchPresenter
import shared.InputSwitchBinding

/**
 * @param bindingComponent The binding component (dependency injection) to use to set up the binding.
 * @param root The root element to bind. Children are recursively bound.
 */
class SwitchBinding private constructor(bindingComponent: BindingComponent?, root: View, bindings: Array<Any?>) :
    InputSwitchBinding(
        bindingComponent,
        root,
        bindings[0] as SwitchContainer,
        bindings[2] as SwitchLabel,
        bindings[1] as SwitchToggle
    ),
    ClickCallback.Listener,
    CheckedChangeCallback.Listener {

    /**
     * mapBindings fills three slots; the ids table places R.id.switchLabel in slot 2, matching the
     * SwitchLabel cast, with slot 0 the container and slot 1 the toggle.
     */
    constructor(bindingComponent: BindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ids))

    // View Listeners
    private val itemUserValueChangedAEClickListener: View.OnClickListener =
        ClickCallback(this, 0x1)
    private val itemValueChangedImplCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CheckedChangeCallback(this, 0x2)


    // State Variables
    private var pendingFlags: Long = -0x1


    init {
        container.setTag(null)
        switchView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // The initial -1 is replaced by 0x2 alone, so the first rebind only attaches
            // listeners.
            pendingFlags = 0x2
        }
        requestRebind()
    }


    override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            pendingFlags != 0L
        }


    override fun onFieldChange(localFieldId: Int, variable: Any?, variableId: Int): Boolean =
        false

    /**
     * Only variable id 18 is handled: it stores the presenter, marks bit 0x1, notifies id 18 and
     * requests a rebind, returning true; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean =
        if (variableId == 18) {
        presenter = variable as AEInputSwitchPresenter?
        synchronized(this) {
            pendingFlags = pendingFlags or 0x1
        }
        notifyPropertyChanged(18)
        super.requestRebind()
        true
    } else
        false

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags are read and cleared under the lock, so changes arriving during binding land
            // in pendingFlags for the next pass.
            dirtyFlags = pendingFlags
            pendingFlags = 0x0
        }
        val presenterRef: AEInputSwitchPresenter? = presenter

        if ((dirtyFlags and 0x2) != 0L) {
            container.setOnClickListener(itemUserValueChangedAEClickListener)
            switchView.setOnCheckedChangeListener(itemValueChangedImplCheckedChangeListener)
        }

    }


    override fun onClickCallback(sourceId: Int) {

        val presenterRef: AEInputSwitchPresenter? = presenter

        // Clicks do nothing without a presenter or while it is unavailable.
        if (
            presenterRef != null &&
                presenterRef.availability.isAvailable()
        ) {
            // A missing value counts as unchecked, so the click switches it on
            (!((presenterRef.element
                    as SwitchElement)
                .value
                ?.toBoolean() ?: false))
                .let { targetChecked ->

                    presenterRef.labelFor(targetChecked)?.let {
                        presenterRef
                            .binding
                            .labelView
                            .text = it
                    }

                    (presenterRef
                        .element
                            as SwitchElement)
                        .run {
                            // Value "true" gives target false and uncheckedAction; a null value
                            // gives target true and checkedAction; a null action is skipped.
                            if (targetChecked)
                                checkedAction
                            else
                                uncheckedAction
                        }
                        .takeIf { action -> action != null }
                        ?.let { action -> presenterRef.actionHandler.handle(action) }

                    // With a remote check the switch is left as is and the current, not yet
                    // flipped, value is sent; otherwise setting isChecked notifies the switch's
                    // checked-change listener when the state changes.
                    if ((presenterRef.element as SwitchElement).remoteCheck != null) {
                        presenterRef.awaitingResult = true

                        presenterRef.requester.request(
                            (presenterRef.element as SwitchElement).remoteCheckKey,
                            (presenterRef.element as SwitchElement).value
                        )

                    } else
                        presenterRef.binding.switchView.isChecked = targetChecked
                }
        }
    }



    override fun onCheckedChangedCallback(sourceId: Boolean) {

        val presenterRef: AEInputSwitchPresenter? = presenter

        if(presenterRef != null) {

            // The Boolean argument is the checked state, stored as "true" or "false".
            presenterRef.updateValue("$sourceId")
        }
    }


    companion object {

        private val ids: SparseIntArray =
            SparseIntArray().apply {
                put(R.id.switchLabel, 2)
            }
    }

}
