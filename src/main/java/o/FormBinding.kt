/*
 * Binds a FormFragment view model's form settings into a form layout's views and routes three
 * click listeners back into the fragment. The constructor maps 10 views, clears their tags,
 * creates the listeners and leaves only the initial-bind flag pending. setViewModel sets flag 0x1
 * and requests a rebind; executeBindings takes and clears the flags under the lock, then pushes
 * labels, hints, content and visibility into the views. onClick with id 3 validates the code, PIN
 * and confirmation inputs and submits only when all pass and the PIN equals the confirmation.
 */
package o

import android.content.Context
import android.view.View
import android.widget.ScrollView
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.text.isBlank

/**
 * Data binding implementation for the form layout.
 */
class FormBinding private constructor(
    bindingComponent: BindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : FormBindingBase(
    bindingComponent, root,
    bindings[9] as FormHeaderView,
    bindings[2] as FormFooterView,
    bindings[6] as FormInputView,
    bindings[8] as FormInputView,
    bindings[7] as FormInputView,
    bindings[5] as FormTextView,
    bindings[3] as FormTextView,
    bindings[4] as FormTextView,
    bindings[1] as FormTextView
), ClickListenerAdapter.Listener {
    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true until the init block
     * narrows it to the initial-bind bit.
     */
    private var dirtyFlags = -1L

    private val scrollView: ScrollView
    private val clickListener1: View.OnClickListener?
    private val clickListener2: View.OnClickListener?
    private val clickListener3: View.OnClickListener?

    init {
        this.mediaButton.tag = null
        this.mediaTitle.tag = null
        this.mediaSubtitle.tag = null
        this.mediaDescription.tag = null
        this.mediaImage.tag = null
        // Slot 0 of the mapped views is the root ScrollView; slots 1 to 9 go to the superclass
        // fields above.
        this.scrollView = bindings[0] as ScrollView
        this.scrollView.tag = null
        this.inputLayout1.tag = null
        this.inputLayout2.tag = null
        this.inputLayout3.tag = null
        this.inputLayout4.tag = null

        // Storing this binding under the dataBinding id lets code holding only the root view get
        // back to this object.
        root.setTag(R.id.dataBinding, this)

        // Each adapter calls onClick with its own id; the ids are wired to views in
        // executeBindings and dispatched in onClick.
        this.clickListener1 = ClickListenerAdapter(this, 1)
        this.clickListener2 = ClickListenerAdapter(this, 2)
        this.clickListener3 = ClickListenerAdapter(this, 3)

        synchronized(this) {
            // Replacing -1 with 2 leaves only the initial-bind bit set for the first
            // executeBindings pass.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * mapBindings collects the layout's 10 views into the array whose slots the primary
     * constructor reads.
     */
    constructor(bindingComponent: BindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only id 18 is handled; any other id returns false, telling the caller the variable
            // does not belong to this binding.
            18 -> setViewModel(variable as FormFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: FormFragment?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Reading and zeroing the flags in one locked step means a change made during this pass
        // sets a fresh bit for the next pass instead of being lost.
        val flags = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val fragment = viewModel
        var submitLabel: String? = null
        // 0x1: view model changed, 0x2: initial binding
        val dirtyViewModel = flags and 3L
        var mainContent: FormContent? = null
        var secondaryLabel: String? = null
        var extraContent: FormContent? = null
        var infoText: String? = null
        var confirmationHint: String? = null
        var codeHint: String? = null
        var pinHint: String? = null
        var codeVisible = false
        if (dirtyViewModel != 0L) {
            // With a null fragment or form, every value stays null and codeVisible false, so texts
            // and hints are cleared and the code input is hidden.
            val form: FormConfig? = fragment?.form
            var secondaryAction: FormAction? = null
            var submitAction: FormAction? = null
            if (form != null) {
                secondaryAction = form.secondaryAction
                extraContent = form.extraContent
                submitAction = form.submitAction
                infoText = form.infoText
                confirmationHint = form.confirmationHint
                codeHint = form.codeHint
                pinHint = form.pinHint
                mainContent = form.mainContent
            }
            secondaryLabel = secondaryAction?.label
            submitLabel = submitAction?.label
            codeVisible = codeHint != null
        }
        // Listeners are attached only on the initial pass; later view model changes reuse them.
        if ((flags and 2L) != 0L) {
            mediaButton.setOnClickListener(clickListener3)
            mediaTitle.setOnClickListener(clickListener1)
            inputLayout3.setOnClickListener(clickListener2)
        }
        if (dirtyViewModel != 0L) {
            TextBindingAdapters.setText(mediaButton, submitLabel)
            mediaSubtitle.setHint(codeHint)
            // The code input is shown only when the form supplies a code hint; otherwise it is
            // GONE and takes no space.
            mediaSubtitle.visibility = if (codeVisible) View.VISIBLE else View.GONE
            mediaDescription.setHint(confirmationHint)
            mediaImage.setHint(pinHint)
            ContentBindingAdapters.setContent(inputLayout1, mainContent)
            ContentBindingAdapters.setContent(inputLayout2, extraContent)
            TextBindingAdapters.setText(inputLayout3, secondaryLabel)
            TextBindingAdapters.setText(inputLayout4, infoText)
            if (getBuildSdkInt() >= 4) {
                mediaSubtitle.contentDescription = codeHint
                mediaDescription.contentDescription = confirmationHint
                mediaImage.contentDescription = pinHint
            }
        }
    }

    // 1: close, 2: secondary action, 3: validate and submit the form
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> viewModel?.onCloseClick()
            2 -> {
                val fragment = viewModel
                if (fragment != null) {
                    val form: FormConfig? = fragment.form
                    if (form != null) {
                        // The secondary action is passed on as the form holds it, which may be
                        // null.
                        fragment.onActionClick(form.secondaryAction)
                    }
                }
            }
            3 -> {
                val fragment = viewModel
                if (fragment != null) {
                    val codeValid: Boolean
                    // The code input is checked only when the form has a code hint; otherwise it
                    // counts as valid.
                    if (fragment.form.codeHint != null) {
                        val code = (fragment.binding as FormBindingBase).mediaSubtitle.inputBinding.x.editText?.text.toString()
                        // A blank code gets the required error and anything but exactly 3
                        // characters the length error, so "12" fails on length; null clears a
                        // previous error.
                        val codeError = if (code.isBlank()) {
                            fragment.form.codeRequiredError
                        } else if (code.length != 3) {
                            fragment.form.codeLengthError
                        } else {
                            null
                        }
                        codeValid = codeError == null
                        (fragment.binding as FormBindingBase).mediaSubtitle.setError(codeError)
                    } else {
                        codeValid = true
                    }
                    // The PIN error is shown here, but pinValid below comes from validateInput on
                    // the same view and messages, not from pinError.
                    val pin = (fragment.binding as FormBindingBase).mediaImage.inputBinding.x.editText?.text.toString()
                    val pinError = if (pin.isBlank()) {
                        fragment.form.pinRequiredError
                    } else if (pin.length != 4) {
                        fragment.form.pinLengthError
                    } else {
                        null
                    }
                    (fragment.binding as FormBindingBase).mediaImage.setError(pinError)
                    val pinValid = FormFragment.validateInput(
                        (fragment.binding as FormBindingBase).mediaImage,
                        fragment.form.pinRequiredError,
                        fragment.form.pinLengthError
                    )
                    // The confirmation input is validated only through validateInput with its own
                    // required and length messages.
                    val confirmationValid = FormFragment.validateInput(
                        (fragment.binding as FormBindingBase).mediaDescription,
                        fragment.form.confirmationRequiredError,
                        fragment.form.confirmationLengthError
                    )
                    var submit = true
                    // All three checks run before this test, so every invalid input shows its
                    // error at once rather than only the first.
                    if (codeValid && pinValid && confirmationValid) {
                        val enteredPin = (fragment.binding as FormBindingBase).mediaImage.inputBinding.x.editText?.text.toString()
                        val confirmation = (fragment.binding as FormBindingBase).mediaDescription.inputBinding.x.editText?.text.toString()
                        val matches: Boolean
                        // Equal-length but different entries, such as 1234 and 1243, put the
                        // mismatch error on both the PIN and the confirmation input.
                        if (enteredPin != confirmation) {
                            (fragment.binding as FormBindingBase).mediaImage.setError(fragment.form.mismatchError)
                            (fragment.binding as FormBindingBase).mediaDescription.setError(fragment.form.mismatchError)
                            matches = false
                        } else {
                            matches = true
                        }
                        if (!matches) {
                            submit = false
                        }
                    } else {
                        submit = false
                    }
                    if (submit) {
                        // If the hosting activity is not a FormHost, the click does nothing after
                        // validation.
                        val host = fragment.activity as? FormHost
                        if (host != null) {
                            val newPin = (fragment.binding as FormBindingBase).mediaImage.inputBinding.x.editText?.text.toString()
                            var code: String? = null
                            // The code is sent as null when the form has no code input, even if
                            // that view holds text.
                            if (fragment.form.codeHint != null) {
                                code = (fragment.binding as FormBindingBase).mediaSubtitle.inputBinding.x.editText?.text.toString()
                            }
                            val formViewModel = fragment.formViewModel
                            val form = fragment.form
                            // The host is the fragment's activity, so the cast to Context holds
                            // once the FormHost check above passed.
                            val context = host as Context
                            // This assumes the application object is a MainApplication; any
                            // other class throws ClassCastException here.
                            val application = context.applicationContext as MainApplication
                            // Submits the new PIN, optional code, form, the application's session
                            // and the host, with a callback built from the fragment.
                            formViewModel.submit(
                                newPin, code, form, application.getSession(), host,
                                FormFragment.SubmitCallback(fragment)
                            )
                        }
                    }
                }
            }
        }
    }
}
