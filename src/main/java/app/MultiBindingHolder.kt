/*
 * Binds a detail item view model to a row of four text views, two buttons and two icons using a
 * data-binding dirty-flag scheme. The constructor collects the views, registers this holder on the
 * root, creates three click callbacks, marks the listeners as pending (bit 0x2) and schedules a
 * rebind. setBindingVariable stores a new view model, sets bit 0x1 and schedules another rebind.
 * bindViews takes and clears the flags atomically, rebinds texts and visibility when either bit is
 * set, and installs the click listeners only while bit 0x2 is set. Clicks from the primary button,
 * secondary button and root layout all reach onClick, which calls the view model's onItemClick.
 */
package app

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import com.microblink.library.R

class MultiBindingHolder : DetailItemBinding, ClickCallback.Listener {
    // bit 0x1: view model changed, bit 0x2: click listeners still to be bound
    private var dirtyFlags: Long = -1
    // views
    private val rootLayout: LinearLayout
    // listeners
    private val rootClickListener: View.OnClickListener
    private val secondaryClickListener: View.OnClickListener
    private val primaryClickListener: View.OnClickListener

    /**
     * Nine view slots are collected; viewsWithIds puts the two icon views into slots 7 and 8.
     */
    constructor(bindingComponent: BindingContext?, root: View): this(bindingComponent, root, collectViews(bindingComponent, root, 9, null, viewsWithIds))

    /**
     * Slot 0 is the root layout, kept here; the other slots are handed to the base class as the
     * row, button, icon and text views.
     */
    private constructor(bindingComponent: BindingContext?, root: View, bindings: Array<Any>)
            : super(bindingComponent, root, bindings[6] as ClickableRow,
            bindings[2] as ActionButton,
            bindings[8] as IconImageView,
            bindings[7] as IconImageView,
            bindings[5] as LabelTextView,
            bindings[3] as LabelTextView,
            bindings[4] as LabelTextView,
            bindings[1] as LabelTextView
    )
    {
        primaryButton.setTag(null)
        secondaryButton.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        messageText.setTag(null)
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        detailsText.setTag(null)
        // Storing the holder under the dataBinding tag lets it be looked up again from the root
        // view.
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this)
        // The ids 1, 2 and 3 tell onClick which view fired.
        rootClickListener = ClickCallback(this, 1)
        secondaryClickListener = ClickCallback(this, 2)
        primaryClickListener = ClickCallback(this, 3)
        // dirtyFlags is only read or written under this lock, so rebinds scheduled from other
        // threads see consistent bits.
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

    override fun setBindingVariable(variableId: Int, variable: Any?): Boolean {
        when(variableId) {
            // Only variable id 11 is accepted; any other id returns false so the caller knows it
            // was not handled.
            11 -> {
                viewModel = variable as DetailItemViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                notifyChanged(11)
                super.scheduleRebind()
                return true
            }
            else -> return false
        }
    }

    override fun bindViews() {
        // Taking a snapshot and zeroing under the lock means a change that arrives during binding
        // sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: ItemViewModel? = this.viewModel
        var androidXPerformanceScanViewModelSOUND_RES_ID = false
        var androidXGoogleSourceLegacyModelHeaderModel: UiText? = null
        var androidXPerformanceScanViewModelCameraId: UiText? = null
        var androidXPerformanceScanViewModelFPS = false
        var androidXPerformanceScanViewModelMessageData: UiText? = null
        var androidXGoogleSourceLegacyModelMessageLiteralAttendee: UiText? = null
        // Nonzero when the view model changed (0x1) or on the first bind (0x2).
        var androidXGoogleSourceLegacyModelMessageLiteral = 0x3L and dirtyFlags

        if (androidXGoogleSourceLegacyModelMessageLiteral != 0L) {

                // With a null view model or item, all four texts stay null and both the subtitle
                // and details end up hidden.
                val item = viewModel?.item as DetailItem?
                if (item != null) {
                    // The message is mandatory: a null message throws, while title, subtitle and
                    // details may be null.
                    androidXGoogleSourceLegacyModelHeaderModel = item.message ?: throw UninitializedPropertyAccessException("")
                    androidXGoogleSourceLegacyModelMessageLiteralAttendee = item.details
                    androidXPerformanceScanViewModelMessageData = item.subtitle
                    androidXPerformanceScanViewModelCameraId = item.title
                }
                // For example, a null details text yields false here and detailsText becomes GONE
                // below.
                androidXPerformanceScanViewModelFPS = androidXGoogleSourceLegacyModelMessageLiteralAttendee != null
                androidXPerformanceScanViewModelSOUND_RES_ID = androidXPerformanceScanViewModelMessageData != null
        }

        // Bit 0x2 is set only in the constructor, so the listeners are attached once per holder.
        if ((dirtyFlags and 0x2L) != 0L) {
            primaryButton.setOnClickListener(primaryClickListener)
            secondaryButton.setOnClickListener(secondaryClickListener)
            rootLayout.setOnClickListener(rootClickListener)
        }
        if (androidXGoogleSourceLegacyModelMessageLiteral != 0L) {

            TextBindings.bindText(titleText, androidXPerformanceScanViewModelCameraId)
            TextBindings.bindText(subtitleText, androidXPerformanceScanViewModelMessageData)
            subtitleText.visibility = if (androidXPerformanceScanViewModelSOUND_RES_ID) View.VISIBLE else View.GONE
            TextBindings.bindText(messageText, androidXGoogleSourceLegacyModelHeaderModel)
            TextBindings.bindText(detailsText, androidXGoogleSourceLegacyModelMessageLiteralAttendee)
            detailsText.visibility = if (androidXPerformanceScanViewModelFPS) View.VISIBLE else View.GONE
        }
    }

    /**
     * All three sources behave the same; a click with no view model is ignored.
     */
    override fun onClick(sourceId: Int) {
        if (sourceId == 1) {

            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.onItemClick()

            }
        } else if (sourceId == 2) {

            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.onItemClick()

            }
        } else if (sourceId == 3) {

            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.onItemClick()

            }
        }
    }

    /**
     * No observable fields are tracked, so field changes never request a rebind.
     */
    override fun onFieldChanged(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val viewsWithIds = SparseIntArray()
        init {
            viewsWithIds.put(R.id.image, 7)
            viewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.endImageCategory, 8)
        }
    }
}
