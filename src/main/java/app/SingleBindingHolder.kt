/*
 * Binds a message item view model to a single MessageView using the same dirty-flag scheme as the
 * detail holder. The constructor marks the click handler as pending (bit 0x2), and
 * setBindingVariable marks a view model change (bit 0x1); both schedule a rebind. bindViews takes
 * and clears the flags, pushes the message data when either bit is set and attaches the click
 * handler once. A click reaches onActionClick, which passes the message's action to the view
 * model's action handler.
 */
package app

import android.view.View
import hr.telleza.android.jimba.mUCI.si.R

class SingleBindingHolder : MessageItemBinding, ActionClickCallback.Listener {
    // bit 0x1: view model changed, bit 0x2: click handler still to be bound
    private var dirtyFlags: Long = -1
    // listeners
    private val clickHandler: Function0<Unit>

    /**
     * Only one view slot is collected, with no id mapping.
     */
    constructor(bindingComponent: BindingContext?, root: View): this(bindingComponent, root, collectViews(bindingComponent, root, 1, null, null))

    private constructor(bindingComponent: BindingContext?, root: View, bindings: Array<Any>)
            : super(bindingComponent, root, bindings[0] as MessageView)
    {
        messageView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        clickHandler = ActionClickCallback(this)
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        scheduleRebind()
    }

    override fun hasPendingChanges(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setBindingVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 11 is handled; other ids report false.
        if (11 == variableId) {
            viewModel = variable as MessageItemViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyChanged(11)
            super.scheduleRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun bindViews() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // Nonzero when the view model changed or on the first bind.
        var androidXGoogleSourceLegacyModelMessageLiteral = 0x3L and dirtyFlags
        var androidXGoogleSourceLegacyModelHeaderModel: MessageData? = null
        // A null view model or item pushes null message data; an item whose message is null
        // throws.
        if (androidXGoogleSourceLegacyModelMessageLiteral != 0L) {

                (viewModel?.item as MessageItem?)?.let { androidXGoogleSourceLegacyModelContent ->
                    androidXGoogleSourceLegacyModelHeaderModel =
                        (androidXGoogleSourceLegacyModelContent.message
                            ?: throw UninitializedPropertyAccessException(""))
                }
        }
        if (androidXGoogleSourceLegacyModelMessageLiteral != 0L) {
            messageView.setMessageData(androidXGoogleSourceLegacyModelHeaderModel)
        }
        // Bit 0x2 comes only from the constructor, so the handler is attached once.
        if ((dirtyFlags and 0x2L) != 0L) {
            messageView.setOnActionClick(clickHandler)
        }
    }

    /**
     * Does nothing without a view model, item or action; an item with a null message throws.
     */
    override fun onActionClick() {
        val scanResultReceiver = this.viewModel
        if (scanResultReceiver != null) {
            (scanResultReceiver.item as MessageItem?)?.let { binding ->
                (binding.message ?: throw UninitializedPropertyAccessException("")).action?.let { callback ->
                    scanResultReceiver.actionHandler.handle(callback)
                }
            }
        }
    }

    /**
     * No observable fields are tracked, so this never requests a rebind.
     */
    override fun onFieldChanged(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

}
