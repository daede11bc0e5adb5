/*
 * Binds a PIN input dialog layout to a PinInputDialog resource and wires two buttons to its
 * dismiss and submit callbacks. Construction maps the layout's views into a ten-slot array and
 * hands them to SpacerLayoutBinding. It then creates OnClickCallback listeners with ids 1 and 2
 * and marks flag 0x2 dirty, so the first executeBindings attaches them. setResource only stores
 * the dialog and marks flag 0x1. Click handling reads the current resource when a click arrives,
 * so it needs no rebind. mDirtyFlags is shared between setters and executeBindings and is only
 * touched under the object's lock.
 */
package o

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

class AccountInfo : SpacerLayoutBinding, OnClickCallback.Listener {
    /**
     * Bit 0x1 records a resource change and bit 0x2 the pending listener setup; the constructor
     * replaces the starting value of -1 with 2.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mCallback1: View.OnClickListener
    private val mCallback2: View.OnClickListener

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 18 is the binding id of the resource variable
        if (18 == variableId) {
            // The cast throws if a non-null value of another type is passed for id 18; any other
            // id returns false, which tells the caller that the variable is unknown.
            setResource(variable as PinInputDialog?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setResource(Resource: PinInputDialog?) {
        this.resource = Resource
        synchronized(this) {
            // Only flag 0x1 is set here, and executeBindings checks only 0x2, so a new resource
            // does not reattach the listeners.
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag that a concurrent setter sets after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val resource: PinInputDialog? = this.resource
        // This is true only on the pass after construction, which set 0x2: flags of 2 attach both
        // listeners, while flags of 1 do nothing.
        if ((dirtyFlags and 0x2L) != 0L) {
            button1.setOnClickListener(mCallback1)
            button2.setOnClickListener(mCallback2)
        }
    }

    // Listener Stub Implementations
    // callback impl
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val resourceVar: PinInputDialog?
        when (sourceId) {
            // Source id 1 comes from mCallback1, which is attached to button1.
            1 -> {
                // resource.onDismiss?.invoke()
                resourceVar = resource
                if (resourceVar != null) {
                    val resource_onDismissGetInvoke1: Function0<Unit>?
                    resource_onDismissGetInvoke1 = resourceVar.onDismiss
                    if (resource_onDismissGetInvoke1 != null) {
                        // invoke
                        resource_onDismissGetInvoke1.invoke()
                    }
                }
            }
            2 -> {
                // resource.onSubmit?.invoke()
                resourceVar = resource
                if (resourceVar != null) {
                    val resource_onSubmitGetInvoke0: Function1<String, *>?
                    val resource_binding_b2_isEnabled2: Boolean
                    val resource_binding_b2_isEnabled2Binding: ViewDataBinding =
                        resourceVar.binding
                    resource_binding_b2_isEnabled2 =
                        (resource_binding_b2_isEnabled2Binding as SpacerLayoutBinding).button2.isEnabled()
                    // Submit proceeds only while button2 on the dialog's own binding is enabled;
                    // when it is disabled, neither onSubmit nor reset runs.
                    if (resource_binding_b2_isEnabled2) {
                        resource_onSubmitGetInvoke0 = resourceVar.onSubmit
                        // reset is called after this block even when onSubmit is null.
                        if (resource_onSubmitGetInvoke0 != null) {
                            // resource.binding.inputHolder.inputLayout.inputWrapper.editText?.text.toString()
                            val resource_binding_inputHolder_inputLayout_inputWrapper_editText_text_toString3: String
                            val resource_binding_inputHolder_inputLayout_inputWrapper_editText_text3: Editable?
                            val resource_binding_inputHolder_inputLayout_inputWrapper_editText3: EditText?
                            val resource_binding_inputHolder_inputLayout_inputWrapper_editText3Binding: ViewDataBinding =
                                resourceVar.binding
                            resource_binding_inputHolder_inputLayout_inputWrapper_editText3 =
                                (resource_binding_inputHolder_inputLayout_inputWrapper_editText3Binding as SpacerLayoutBinding).inputHolder.inputLayout.inputWrapper.editText
                            resource_binding_inputHolder_inputLayout_inputWrapper_editText_text3 =
                                resource_binding_inputHolder_inputLayout_inputWrapper_editText3?.text
                            // If the EditText or its text is null, Kotlin's nullable toString
                            // passes the string "null".
                            resource_binding_inputHolder_inputLayout_inputWrapper_editText_text_toString3 =
                                resource_binding_inputHolder_inputLayout_inputWrapper_editText_text3.toString()
                            // invoke
                            resource_onSubmitGetInvoke0.invoke(resource_binding_inputHolder_inputLayout_inputWrapper_editText_text_toString3)
                        }

                        // reset
                        resourceVar.reset()
                    }
                }
            }
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false
    }

    companion object {
        private val sViewsWithIds: SparseIntArray

        init {
            // Maps view ids to slots 3 to 9 of the array built by mapBindings; slots 0 to 2 are
            // not in this table.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.rootView, 4)
            sViewsWithIds.put(com.microblink.library.R.id.title, 5)
            sViewsWithIds.put(R.id.spacerTop, 6)
            sViewsWithIds.put(R.id.textAboveInputInfo, 7)
            sViewsWithIds.put(R.id.spacerBottom, 8)
            sViewsWithIds.put(R.id.inputPin, 9)
        }
    }

    /**
     * Collects the layout's views into 10 slots, then delegates to the private constructor.
     */
    constructor(
        bindingComponent: BindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 10, null, sViewsWithIds)
    )

    private constructor(
        bindingComponent: BindingComponent?,
        root: View,
        Repeated: Array<Any?>
    ) : super(
        bindingComponent, root,
        Repeated[1] as LabelView?,
        Repeated[9] as PinInputView?,
        Repeated[2] as ActionButton?,
        Repeated[4] as ContentLayout?,
        Repeated[8] as Space?,
        Repeated[6] as Space?,
        Repeated[7] as LabelView?,
        Repeated[5] as LabelView?,
        Repeated[3] as ToolbarView?
    ) {
        // Slot 0 is the root LinearLayout; the other slots fill the superclass view fields.
        this.mboundView0 = Repeated[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.button1.setTag(null)
        this.button2.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this)
        // listeners
        mCallback1 = OnClickCallback(this, 1)
        mCallback2 = OnClickCallback(this, 2)
        // The callbacks must be assigned before requestRebind, because executeBindings attaches
        // them when it sees flag 0x2.
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }
}
