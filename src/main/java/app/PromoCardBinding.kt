/*
 * Declares an abstract card binding holding the presenter and card view, plus a nested
 * implementation that fills the card from a promo card element. setVariable sets bit 1, while the
 * init block and invalidateAll set bit 2. Each rebind runs executeBindings, which takes and clears
 * the flags under the lock. It then derives images, texts, the action title, its color and two
 * visibilities, and applies them. A click on mImage reaches onCallbackClick, which passes the
 * element's action to the presenter's action handler.
 */
package app

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoCardPresenter

abstract class PromoCardBinding protected constructor(
     bindingComponent: Any?,
     view: View,
     cardView: BindingView )
     : ViewDataBinding(bindingComponent, view, 0) {

    protected var mPresenter: AEPromoCardPresenter? = null
    val mCardView: BindingView = cardView

    /**
     * Slot 0 of the mapped views becomes the superclass card view, and slots 1 to 7 are kept as
     * fields here. No ids map is passed to mapBindings, so no slot is found by view id.
     */
    class BindingImpl private constructor(
        bindingComponent: BindingComponent?,
        view: View,
        bindings: Array<Any?>
    ) : PromoCardBinding(bindingComponent, view, bindings[0] as BindingView), ClickCallback.BindingInterface {

        // bit 1: presenter changed, bit 2: full rebind requested, bits 4/8: action color missing/present
        private var mDirtyFlags: Long = -1L
        private val mDescription: ImageView
        private val mImage: LinearLayout
        private val mIcon: ImageView
        private val mSubtitle: Space
        private val mTitle: CheckableBinding
        private val mSubtitleText: CheckableBinding
        private val mTitleText: CheckableBinding
        private val mCallback1: View.OnClickListener

        constructor(bindingComponent: BindingComponent?, view: View) : this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(bindingComponent, view, 8, null, null)
        )

        /**
         * Captured views lose the tags mapBindings used to find them, and the root gets this
         * binding under R.id.dataBinding. Setting the flags to 2 makes the first pass attach the
         * listener. Since 3 and 2 is nonzero, that pass also binds content.
         */
        init {
            mCardView.setTag(null)
            mDescription = bindings[1] as ImageView
            mDescription.setTag(null)
            mImage = bindings[2] as LinearLayout
            mImage.setTag(null)
            mIcon = bindings[3] as ImageView
            mIcon.setTag(null)
            mSubtitle = bindings[4] as Space
            mSubtitle.setTag(null)
            mTitle = bindings[5] as CheckableBinding
            mTitle.setTag(null)
            mSubtitleText = bindings[6] as CheckableBinding
            mSubtitleText.setTag(null)
            mTitleText = bindings[7] as CheckableBinding
            mTitleText.setTag(null)
            view.setTag(R.id.dataBinding, this)
            mCallback1 = ClickCallback(this, 1)
            synchronized(this) {
                mDirtyFlags = 2L
            }
            requestRebind()
        }

        override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                if (mDirtyFlags == 0L) {
                    return false
                }
            }
            return true
        }

        /**
         * Sets only bit 2, which still rebinds content because the content mask is 3. Replacing a
         * pending bit 1 loses nothing, since the presenter is read fresh.
         */
        override fun invalidateAll() {
            synchronized(this) { mDirtyFlags = 2L }
            requestRebind()
        }

        /**
         * Only id 18 is handled, and any other id returns false with state untouched.
         */
        override fun setVariable(variableId: Int, value: Any?): Boolean {
            val z: Boolean
            if (18 == variableId) {
                mPresenter = value as AEPromoCardPresenter?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                notifyPropertyChanged(18)
                super.requestRebind()
                z = true
            } else {
                z = false
            }
            return z
        }

        /**
         * Swapping the flags to zero under the lock means a later setVariable schedules a new pass
         * instead of being cleared unseen.
         */
        override fun executeBindings() {
            var dirtyFlags: Long = synchronized(this) {
                val flags = mDirtyFlags
                mDirtyFlags = 0L
                flags
            }
            val presenter = mPresenter
            val presenterDirty = dirtyFlags and 3L
            val actionColor: String?
            val icon: ImageContent?
            val title: TextContent?
            val subtitle: TextContent?
            val actionTitle: String?
            val image: ImageContent?
            val hasActionColor: Boolean
            val noIcon: Boolean
            val hasAction: Boolean
            if (presenterDirty != 0L) {
                val element: PromoCardElement? = if (presenter != null) {
                    presenter.element as PromoCardElement?
                } else {
                    null
                }
                val action: ElementAction?
                if (element != null) {
                    icon = element.icon
                    title = element.title
                    image = element.image
                    subtitle = element.subtitle
                    action = element.action
                } else {
                    action = null
                    icon = null
                    title = null
                    subtitle = null
                    image = null
                }
                // Example: an element with an icon and an action whose textColor is null gives
                // noIcon false, hasAction true and hasActionColor false. Bit 4 is then added, the
                // Space is hidden, and the action text shows in the resource color.
                noIcon = icon == null
                hasAction = action != null
                if (action != null) {
                    actionTitle = action.title
                    actionColor = action.textColor
                } else {
                    actionColor = null
                    actionTitle = null
                }
                hasActionColor = actionColor != null
                if (presenterDirty != 0L) {
                    // Bits 4 and 8 go only into the local copy, never into mDirtyFlags. Bit 8 then
                    // selects the parsed color.
                    dirtyFlags = if (hasActionColor) {
                        dirtyFlags or 8L
                    } else {
                        dirtyFlags or 4L
                    }
                }
            } else {
                actionColor = null
                icon = null
                title = null
                subtitle = null
                actionTitle = null
                image = null
                hasActionColor = false
                noIcon = false
                hasAction = false
            }
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so a
            // present textColor must be a valid color string.
            var actionTextColor = if ((8L and dirtyFlags) != 0L) Color.parseColor(actionColor) else 0
            val bindingDirty = 3L and dirtyFlags
            // When content is not rebound, the color is reset to 0, and nothing below applies it.
            if (bindingDirty != 0L) {
                // without an action color the default text color resource is used
                if (!hasActionColor) {
                    val colorView: View = mTitleText
                    // Context.getColor exists from API 23, and older versions fall back to the
                    // Resources method.
                    actionTextColor = if (Build.VERSION.SDK_INT >= 23) {
                        colorView.context.getColor(2131099719)
                    } else {
                        colorView.resources.getColor(2131099719)
                    }
                }
            } else {
                actionTextColor = 0
            }
            if (bindingDirty != 0L) {
                ElementBindingAdapters.bindImage(mDescription, image, null, null, null)
                ElementBindingAdapters.bindImage(mIcon, icon, null, null, null)
                // 8 and 0 are View.GONE and View.VISIBLE. The Space shows only without an icon,
                // and the action text shows only when an action exists.
                mSubtitle.visibility = if (!noIcon) 8 else 0
                ElementBindingAdapters.bindText(mTitle, title)
                ElementBindingAdapters.bindText(mSubtitleText, subtitle)
                TextBindingAdapters.setText(mTitleText, actionTitle)
                mTitleText.setTextColor(actionTextColor)
                mTitleText.visibility = if (!hasAction) 8 else 0
            }
            // mCallback1 never changes, so only the bit-2 pass attaches it.
            if ((dirtyFlags and 2L) != 0L) {
                mImage.setOnClickListener(mCallback1)
            }
        }

        /**
         * sourceId is ignored because there is one callback, and a null presenter or null action
         * makes the click do nothing.
         */
        override fun onCallbackClick(sourceId: Int) {
            val presenter = mPresenter
            if (presenter != null) {
                val action = (presenter.element as PromoCardElement).action
                if (action != null) {
                    presenter.actionHandler.handleAction(action)
                }
            }
        }

        override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
            return false
        }
    }
}
