/*
 * Data binding that renders a UserStatusModel into an image, three text views and a button,
 * choosing every string and drawable by whether the model is inactive. State is kept as bit flags:
 * 0x1 marks a model change and 0x2 marks the one-time click-listener setup queued by the
 * constructor. setModel sets 0x1, notifies property 18 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and applies the views. A button click goes through
 * ClickCallback to onClickCallback, which forwards it to the model.
 */
package app

import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import com.microblink.library.R
import o.AppButton
import o.AppImageView
import o.AppLayout
import o.AppTextView
import o.ClickCallback
import o.JsonPropertyDescription

class UserStatusBindingImpl : UserStatusBinding, ClickCallback.Listener {

    /**
     * Every access after construction happens inside synchronized(this), so a flag snapshot and
     * its reset in executeBindings cannot interleave with setModel.
     */
    private var mDirtyFlags: Long = -1L
    private lateinit var mCallback: android.view.View.OnClickListener

    /**
     * The views array comes from mapBindings with 9 slots; slots 6, 7 and 8 are the ones
     * registered in includedIds, and the rest are cast by position into the superclass fields.
     */
    private constructor(
            bindingComponent: DataBindingComponent?,
            root: View,
            ignoredViews: Array<Any?>) : super(bindingComponent, root, ignoredViews[7] as AppImageView,
            ignoredViews[1] as AppImageView, ignoredViews[5] as AppButton,
            ignoredViews[0] as AppLayout, ignoredViews[2] as AppTextView, ignoredViews[4] as AppTextView,
            ignoredViews[3] as AppTextView, ignoredViews[8] as AppTextView,
            ignoredViews[6] as AppTextView) {

        imageView.setTag(null)
        button.setTag(null)
        container.setTag(null)
        primaryText.setTag(null)
        secondaryText.setTag(null)
        tertiaryText.setTag(null)
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this)
        mCallback = ClickCallback(this, 1)
        synchronized(this) {
            // Setting only 0x2 makes the first binding pass attach the click listener as well as
            // fill in the views.
            mDirtyFlags = 0x2L
        }
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, UserStatusBinding.mapBindings(
            bindingComponent, root, 9, null, includedIds))
    
    companion object {

        private val includedIds: SparseIntArray?

        init {
            includedIds = SparseIntArray().apply {
                put(R.id.title, 6)
                put(R.id.image, 7)
                put(hr.telleza.android.jimba.mUCI.si.R.id.textUserStatus, 8)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onSetVariable(variableId: Int, variable: Any?): Boolean {
        var result = false
        // Only variable id 18, the model, is accepted; any other id returns false and is left
        // unhandled.
        if (18 == variableId) {
            setModel(variable as UserStatusModel?)
            result = true
        }
        return result
    }

    override fun setModel(model: UserStatusModel?) {
        this.model = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(18)
        super.invalidateAll()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val statusModel = model
        var isDisabled = false
        var imageViewAndroidDrawableDrawable: Drawable? = null
        val primaryTextAndroidString: String?
        val secondaryTextAndroidString: String?
        val tertiaryTextAndroidString: String?
        val buttonAndroidString: String?
        val buttonAndroidDrawableDrawable: Drawable?

        if ((dirtyFlags and 0x3L) != 0L) {
            if (statusModel != null) {
                isDisabled = statusModel.isInactive()
            }
            if ((dirtyFlags and 0x3L) != 0L) {
                dirtyFlags = if (isDisabled) {
                    dirtyFlags or 0x8L or 0x20L or 0x80L or 0x200L or 0x800L or 0x2000L
                } else {
                    dirtyFlags or 0x4L or 0x10L or 0x40L or 0x100L or 0x400L or 0x1000L
                }
            }
            primaryTextAndroidString = primaryText.resources.getString(if (isDisabled) 2131887474 else 2131887473)
            imageViewAndroidDrawableDrawable = DrawableLoader.getDrawable(imageView.context,
                    if (isDisabled) hr.telleza.android.jimba.mUCI.si.R.drawable.ic_circle_red
                    else hr.telleza.android.jimba.mUCI.si.R.drawable.ic_circle_green)
            tertiaryTextAndroidString = tertiaryText.resources.getString(if (isDisabled) 2131887478 else 2131887477)
            buttonAndroidString = button.resources.getString(if (isDisabled) 2131887433 else 2131887432)
            // The colours are opposite: an inactive model gets the red circle image and a blue
            // button, and an active one gets the green circle and a red button.
            buttonAndroidDrawableDrawable = DrawableLoader.getDrawable(button.context,
                    if (isDisabled) hr.telleza.android.jimba.mUCI.si.R.drawable.bg_button_blue
                    else hr.telleza.android.jimba.mUCI.si.R.drawable.bg_button_red)
            secondaryTextAndroidString = if (isDisabled)
                secondaryText.resources.getString(2131887476)
            else
                secondaryText.resources.getString(2131887475)
        } else {
            primaryTextAndroidString = null
            secondaryTextAndroidString = null
            tertiaryTextAndroidString = null
            buttonAndroidString = null
            buttonAndroidDrawableDrawable = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            imageView.setImageDrawable(imageViewAndroidDrawableDrawable)
            // setBackground exists from API 16; older devices need the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                button.background = buttonAndroidDrawableDrawable
            } else {
                button.setBackgroundDrawable(buttonAndroidDrawableDrawable)
            }
            JsonPropertyDescription.write(button, buttonAndroidString)
            JsonPropertyDescription.write(primaryText, primaryTextAndroidString)
            JsonPropertyDescription.write(secondaryText, secondaryTextAndroidString)
            JsonPropertyDescription.write(tertiaryText, tertiaryTextAndroidString)
        }
        // Attaching the listener depends only on the 0x2 bit, so model changes alone do not
        // re-register it.
        if ((dirtyFlags and 0x2L) != 0L) {
            button.setOnClickListener(mCallback)
        }
    }

    override fun onClickCallback(sourceId: Int, view: View) {
        // The model is read once so the null check and the call use the same object; a click with
        // no model does nothing.
        val statusModel = model
        if (statusModel != null) {
            statusModel.onClick()
        }
    }

    /**
     * No observable fields are tracked, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
