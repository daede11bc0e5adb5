/*
 * Binds a card item's data to a card view: the receiver's data supplies the description, details,
 * image, an optional dismiss icon and an optional background color, and taps on the icon or the
 * description run actions. setReceiver marks the binding dirty and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and pushes the values to
 * the views. Click listeners are attached on the first full rebind and forward to onClickCallback
 * with the id each ClickCallback was given.
 */
package o

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import hr.telleza.android.muci.ui.adaptive.elements.AEHelperPresenter

class ActionViewCardBinding private constructor(inclusion: BindingComponent?, view: View, os: Array<Any?>) : shared.HelperItemBinding(inclusion, view, os[5] as ImageView, os[0] as CardContainerView, os[2] as ImageView, os[4] as LabelView, os[3] as LabelView), ClickCallback.Listener {
	// bit 1: receiver changed, bit 2: full rebind requested
	private var dirtyFlags: Long = -1L
	private val descriptionView: DescriptionLabel
	private val callback2: View.OnClickListener
	private val callback1: View.OnClickListener

	/**
	 * mapBindings collects the six views that the primary constructor picks out by index, so the
	 * array order fixes which view becomes which field.
	 */
	constructor(inclusion: BindingComponent?, view: View) : this(inclusion, view, mapBindings(inclusion, view, 6, null, null))

	init {
		iconView.setTag(null)
		cardView.setTag(null)
		optionsView.setTag(null)
		descriptionView = os[1] as DescriptionLabel
		descriptionView.setTag(null)
		searchView.setTag(null)
		itemView.setTag(null)
		view.setTag(R.id.dataBinding, this)
		// Ids 2 and 1 are what onClickCallback switches on: 2 comes from the icon and 1 from the
		// description.
		callback2 = ClickCallback(this, 2)
		callback1 = ClickCallback(this, 1)
		synchronized(this) {
			dirtyFlags = 2L
		}
		requestRebind()
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (dirtyFlags == 0L) {
				return false
			}
		}
		return true
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var flag: Boolean
		// Only variable id 18 is accepted; any other id returns false and changes nothing.
		if (18 == variableId) {
			setReceiver(variable as AEHelperPresenter.CardItemView?)
			flag = true
		} else {
			flag = false
		}
		return flag
	}

	override fun setReceiver(receiver: AEHelperPresenter.CardItemView?) {
		this.receiver = receiver
		synchronized(this) {
			dirtyFlags = dirtyFlags or 1L
		}
		notifyPropertyChanged(18)
		super.requestRebind()
	}

	override fun executeBindings() {
		// Snapshotting and clearing under the lock means a setReceiver call made during this pass
		// sets its bit for the next pass instead of being lost.
		var flags = synchronized(this) {
			val pending = dirtyFlags
			dirtyFlags = 0L
			pending
		}
		val receiver = this.receiver
		// Nonzero on either a receiver change or the first full rebind; the higher bits ORed in
		// below exist only in this local copy.
		val receiverChanged = flags and 3L
		var image: EngineOptions? = null
		var description: TextContent? = null
		var hasDismissAction = false
		var details: TextContent? = null
		var dismissIcon: EngineOptions? = null
		var contentDescription: String? = null
		var backgroundColor: String? = null
		var hasBackgroundColor = false
		if (receiverChanged != 0L) {
			val data = receiver?.data
			var dismissAction: Action? = null
			if (data != null) {
				description = data.description
				dismissAction = data.dismissAction
				backgroundColor = data.backgroundColor
				details = data.details
				image = data.image
			}
			dismissIcon = dismissAction?.engineOptions
			hasDismissAction = dismissAction != null
			hasBackgroundColor = backgroundColor != null
			// bits 16/32: dismiss action absent/present, bits 4/8: background color absent/present
			flags = flags or if (hasDismissAction) 32L else 16L
			flags = flags or if (hasBackgroundColor) 8L else 4L
			contentDescription = dismissIcon?.contentDescription
		}
		val bindingChanged = flags and 3L
		if (bindingChanged == 0L || !hasDismissAction) {
			dismissIcon = null
		}
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
		// one without the leading #.
		var cardBackgroundColor = if ((flags and 8L) != 0L) Color.parseColor(backgroundColor) else 0
		if (bindingChanged != 0L) {
			// With no background color in the data, the card uses the color resource read here,
			// through Context.getColor on API 23 and later.
			if (!hasBackgroundColor) {
				val view: View = cardView
				cardBackgroundColor = if (Build.VERSION.SDK_INT >= 23) {
					view.context.getColor(2131099700)
				} else {
					view.resources.getColor(2131099700)
				}
			}
		} else {
			cardBackgroundColor = 0
		}
		if (bindingChanged != 0L) {
			if (Build.VERSION.SDK_INT >= 4) {
				iconView.setContentDescription(contentDescription)
			}
			BindingView.bindImage(iconView, dismissIcon, null, null, null)
			cardView.setCardBackgroundColor(cardBackgroundColor)
			BindingView.bindImage(optionsView, image, null, null, null)
			BindingView.bindState(searchView, description)
			BindingView.bindState(itemView, details)
		}
		// Bit 2 is set only in init, so the listeners are attached on the first pass and
		// setReceiver never reattaches them.
		if ((flags and 2L) != 0L) {
			iconView.setOnClickListener(callback2)
			descriptionView.setOnClickListener(callback1)
		}
	}

	override fun onClickCallback(sourceId: Int) {
		// Any source id other than 1 or 2 does nothing, and so does a tap while no receiver is
		// set.
		if (sourceId != 1) {
			if (sourceId == 2) {
				val receiver = this.receiver
				if (receiver != null) {
					val dismissAction = receiver.data.dismissAction
					if (dismissAction != null) {
						receiver.presenter.actionHandler.execute(dismissAction)
					}
					// remove the dismissed card; when none are left, run the list's own action
					val presenter = receiver.presenter
					val adapter = presenter.adapter
					adapter.views.remove(receiver as View)
					adapter.notifyDataSetChanged()
					if (presenter.adapter.count == 0) {
						val scale = (presenter.element as CardListElement).scale
						if (scale != null) {
							presenter.actionHandler.execute(scale)
						}
					}
					return
				}
			}
		} else {
			val receiver = this.receiver
			if (receiver != null) {
				val scale = receiver.data.scale
				if (scale != null) {
					receiver.presenter.actionHandler.execute(scale)
				}
			}
		}
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}
}
