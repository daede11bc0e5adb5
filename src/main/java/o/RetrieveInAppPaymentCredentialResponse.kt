/*
 * Binds a snippet object onto the views of a card layout. Changes are tracked in dirtyFlags: init
 * sets bit 0x2 so the first pass attaches click listeners, and setSnippet adds bit 0x1 before
 * asking for a rebind. executeBindings takes and clears the flags under the instance lock, then
 * copies the snippet's fields into the views when either bit is set. Clicks on three views reach
 * handleListener with ids 1 to 3, and each id calls back into the current snippet.
 */
package o

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Takes the views found by mapBindings as a positional array; positions 1 to 11 go to the parent
 * binding's view fields and position 0 is the outer FrameLayout kept here.
 */
public class RetrieveInAppPaymentCredentialResponse private constructor(
    _bindingComponent: androidx.databinding.DataBindingComponent?,
    _root: View,
    _bindings: Array<Any?>
) : CardItemBinding(_bindingComponent, _root, _bindings[5] as LabelTextView, _bindings[10] as
        LinearLayout, _bindings[11] as PinInputView, _bindings[6] as IconImageButton, _bindings[9] as
        RootContainerLayout, _bindings[7] as View, _bindings[8] as FrameLayout, _bindings[3] as
        LabelTextView, _bindings[4] as HintEditLayout, _bindings[1] as LabelTextView, _bindings[2] as
        ImageView), OnClickCallback.BindingHost {
    private val rootFrame: FrameLayout

    private val callback3: View.OnClickListener

    private val callback1: View.OnClickListener

    private val callback2: View.OnClickListener

    private var dirtyFlags: Long = -1

    init {
        titleText.setTag(null)
        rootFrame = _bindings[0] as FrameLayout
        rootFrame.setTag(null)
        inputPin.setTag(null)
        imageButton.setTag(null)
        inputLayout.setTag(null)
        subtitleText.setTag(null)
        screenModalBackgroundView.setTag(null)
        _root.setTag(R.id.dataBinding, this)
        callback3 = OnClickCallback(this, 3)
        callback1 = OnClickCallback(this, 1)
        callback2 = OnClickCallback(this, 2)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        // Schedules the first executeBindings, which sees only bit 0x2, so it attaches listeners
        // and passes the still-null snippet values to the views.
        requestRebind()
    }

    constructor(_bindingComponent: androidx.databinding.DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, null, sViewsWithIds)
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if (dirtyFlags!=0L) {
            return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 18 is accepted; any other id returns false, so the caller knows the
        // variable was not set here.
        when (variableId) {
            18 -> {
                setSnippet(variable as Snippet?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setSnippet(Snippet: Snippet?) {
        this.snippet = Snippet
        synchronized(this) {
            // Marks the snippet bit under the same lock executeBindings uses to snapshot and reset
            // the flags, so a change made during a pass is kept for the next one.
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsLocal = 0L
        var snippetHint: String? = null
        var inputPinPinMask: CharWhitelist? = null
        var inputPinLabelText: String? = null
        var snippetText: String? = null
        var helpText: String? = null
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val snippetLocal: CameraPosition? = snippet
        // Mask 0x3 covers both bits, so flags 0x1 after setSnippet and 0x2 on the first pass both
        // lead here; with a null snippet every value stays null and the views are given nulls.
        if ((dirtyFlagsLocal and 0x3L)!=0L) {



                if (snippetLocal != null) {
                    // read snippet.hint
                    snippetHint = snippetLocal.hint
                    // read snippet.whitelist
                    inputPinPinMask = snippetLocal.whitelist
                    // read snippet.helperText
                    helpText = snippetLocal.helperText
                    // read snippet.subtitle
                    inputPinLabelText = snippetLocal.subtitle
                    // read snippet.text
                    snippetText = snippetLocal.text
                }
        }
        // Listeners only need attaching once, so only the initial bit 0x2 reaches this; later
        // passes carrying just 0x1 skip it.
        if ((dirtyFlagsLocal and 0x2L)!=0L) {

                    this.titleText.setOnClickListener(callback2)
                    this.inputPin.setOnClickListener(callback3)
                    this.screenModalBackgroundView.setOnClickListener(callback1)
        }
        if ((dirtyFlagsLocal and 0x3L)!=0L) {
            JsonPropertyDescription.write(this.inputPin, snippetText)
            WhitelistBindingAdapter.setWhitelist(this.imageButton, inputPinPinMask)
            this.inputLayout.hint = snippetHint
            this.inputLayout.helperText = helpText
            JsonPropertyDescription.write(this.subtitleText, inputPinLabelText)
        }
    }

    /**
     * Each case reads the snippet field once into a local, so the null check and the call use the
     * same object even if setSnippet runs meanwhile; with no snippet a click does nothing.
     */
    public override fun handleListener(sourceId: Int , callbackArg: View?) {
        when(sourceId) {
            // Source 1, the modal background click, clears the snippet's value.
            1 -> {
             // localize variables for thread safety
                // snippet
                var snippetLocal: CameraPosition? = snippet
              // snippet != null
                var snippetValueSet = snippetLocal != null
                if (snippetValueSet) {
                    snippetLocal?.setValue(null)
                    }
            }
            // Source 2, the title click, runs the snippet's onAction if one is set.
            2 -> {
             // localize variables for thread safety
                // snippet
                var snippetLocal: CameraPosition? = snippet
              // snippet != null
                var snippetValueSet = snippetLocal != null
                if (snippetValueSet) {
                    snippetLocal?.onAction?.invoke()
                    }
                }

            // Source 3, the PIN input click, asks the snippet to refresh.
            3 -> {
             // localize variables for thread safety
                // snippet
                var snippetLocal: CameraPosition? = snippet
              // snippet != null
                var snippetValueSet = snippetLocal != null
                if (snippetValueSet) {
                    snippetLocal?.refresh()
                    }
            }
        }
     }

    companion object {
        // binding positions of the views that carry no binding expressions
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Positions 7 to 11 are the indexes the constructor casts into the parent binding for
         * these views.
         */
        init {
            sViewsWithIds.put(R.id.screenModalBackground, 7)
            sViewsWithIds.put(R.id.screenModalContainer, 8)
            sViewsWithIds.put(R.id.rootView, 9)
            sViewsWithIds.put(R.id.header, 10)
            sViewsWithIds.put(R.id.inputPin, 11)
        }
    }
}
