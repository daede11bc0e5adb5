/*
 * Binds a barcode layout to a presenter and turns a tap on its share view into a share dialog for
 * an image of the barcode. The constructors fill the view slots from the array returned by
 * mapBindings. Init sets dirty bit 0x2 and requests a rebind, so the first executeBindings
 * attaches the click callback to the share view. setVariable stores the presenter, and
 * onBindingClick reads it only when a click arrives. Every read and write of dirtyFlags is done
 * under a lock on this instance.
 */
package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEBarcodePresenter
import hr.telleza.android.muci.ui.adaptive.elements.`AEBarcodePresenter$2`
import hr.telleza.android.muci.ui.adaptive.elements.`AEBarcodePresenter$3`

/**
 * Each slot in the bindings array is cast to one view of the base class; slots 2 to 8 come from
 * sViewsWithIds, and slots 0 and 1 are outside that table.
 */
public class BarcodeBinding private constructor(
    bindingComponent: BindingComponent?,
    root: android.view.View,
    bindings: kotlin.Array<kotlin.Any?>
) : BarcodeLayoutBinding(
    bindingComponent,
    root,
    bindings[1] as StyledTextView?,
    bindings[0] as LinearLayout?,
    bindings[2] as LinearLayout?,
    bindings[8] as View?,
    bindings[3] as StyledImageView?,
    bindings[7] as Space?,
    bindings[4] as StyledTextView?,
    bindings[6] as StyledTextView?,
    bindings[5] as StyledTextView?
), BindingClickListener.Listener {
    /**
     * Starts with all bits set and is replaced by 2 in init, so a pending binding is always
     * reported from construction on.
     */
    private var dirtyFlags: Long = -1L

    /**
     * Created once in init and used only for the share view, so onBindingClick does not read
     * sourceId.
     */
    private val callback: android.view.View.OnClickListener

    public constructor(bindingComponent: BindingComponent?, root: android.view.View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    private companion object {
        // Maps layout view ids to their slots in the bindings array, for example containerCode to
        // slot 2 and dividerShare to slot 8.
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.containerCode, 2)
            sViewsWithIds.put(R.id.imgBarcode, 3)
            sViewsWithIds.put(R.id.textBarcode, 4)
            sViewsWithIds.put(R.id.textDescriptionTop, 5)
            sViewsWithIds.put(R.id.textDescriptionBottom, 6)
            sViewsWithIds.put(R.id.spaceBottom, 7)
            sViewsWithIds.put(R.id.dividerShare, 8)
        }
    }

    init {
        share.setTag(null)
        rootLayout.setTag(null)
        root.setTag(R.id.dataBinding, this)

        // Built with this binding as its listener and 1 as its source id.
        callback = BindingClickListener(this, 1)

        synchronized(this) {
            // Bit 0x2 marks the one-time job of attaching the click listener.
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): kotlin.Boolean {
        synchronized(this) {
            if (dirtyFlags == 0x0L) return false
        }
        return true
    }

    public override fun setVariable(variableId: kotlin.Int, value: kotlin.Any?): kotlin.Boolean {
        var variableSet = true
        // Only variable id 18 is accepted; any other id leaves all state unchanged and returns
        // false.
        if (18 == variableId) {
            presenter = value as AEBarcodePresenter?
            synchronized(this) {
                // Bit 0x1 is recorded, but executeBindings acts only on bit 0x2, because the
                // presenter is read at click time.
                dirtyFlags = dirtyFlags or 0x0001L
            }
            notifyPropertyChanged(18)
            super.requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        val dirtyFlagsLocal: Long
        synchronized(this) {
            // The flags are read and cleared in one locked step, so bits set while binding runs
            // are kept for the next pass.
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val presenter = this.presenter
        // After init the flags are 2, so the listener is attached; after setVariable alone they
        // are 1, so nothing happens.
        if (dirtyFlagsLocal and 0x2L != 0L) {
            this@BarcodeBinding.share.setOnClickListener(callback)
        }
    }

    // Draws the barcode container into a bitmap and shows the share dialog for it.
    public override fun onBindingClick(sourceId: kotlin.Int) {
        // A click does nothing while no presenter is set or while its fragment is not attached to
        // an activity.
        val presenter = presenter ?: return
        val fragmentActivity = presenter.fragment.activity ?: return
        val intentBuilder = ShareIntents.Builder.from(fragmentActivity)
        // The bitmap takes the container's current size; createBitmap rejects a zero width or
        // height, so the container must already be laid out.
        val barcodeBitmap = Bitmap.createBitmap(
            presenter.binding.containerCode.width,
            presenter.binding.containerCode.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(barcodeBitmap)
        presenter.binding.containerCode.draw(canvas)

        ShareActionsDialog.create(
            `AEBarcodePresenter$3`(fragmentActivity, barcodeBitmap),
            `AEBarcodePresenter$2`(intentBuilder, fragmentActivity)
        )
            .show(fragmentActivity.supportFragmentManager)
    }

    public override fun onFieldChange(localFieldId: kotlin.Int, value: kotlin.Any?, fieldId: kotlin.Int): kotlin.Boolean = false
}
