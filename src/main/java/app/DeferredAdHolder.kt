/*
 * Binds a deferred ad feed item into a list row by placing an ad view inside the row's container.
 * bindItem casts the item and lets the base holder bind it. It then takes the item itself as its
 * AdHolderController or makes one from the item's source and label. If the container is empty, it
 * either moves the controller's existing holder view into it or posts creation of a new holder
 * through the presenter context's view factory and stores that holder on the controller. create
 * inflates the row layout and wraps its binding.
 */
package app

import androidx.databinding.DataBindingUtil as BindingInflater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

class DeferredAdHolder(
    context: Context?,
    dataBinding: ItemAdDeferredHolderBinding,
    private val presenterContext: PresenterContext
) : BindingViewHolder(
    context,
    dataBinding,
    presenterContext
) {

    protected var dataBinding: ItemAdDeferredHolderBinding = dataBinding

    override val binding: ViewDataBinding
        get() = dataBinding as ViewDataBinding

    override fun bindItem(item: FeedItem?, position: Int) {
        // A null item passes the cast as null, but a non-null item of another type throws
        // ClassCastException.
        val newsEntity = item as DeferredAdItem?
        super.bindItem(newsEntity, position)
        if (newsEntity != null) {
            var holderController: AdHolderController? =
                newsEntity as? AdHolderController
            if (holderController == null) {
                holderController = AdHolderController()
                holderController.source = newsEntity.source
                holderController.label = (newsEntity.label)
            }

            // A container that already has a child is left as it is, so rebinding a filled row
            // adds no second ad view.
            if (dataBinding.container.childCount == 0) {
                // Reuse an existing holder view, otherwise build one after the container is attached
                holderController.holder?.also {
                    dataBinding.container.removeAllViews()
                    val view = it.rootView()
                    (view.parent as? ViewGroup)?.removeView(view)
                    dataBinding.container.addView(view)
                } ?: run {
                    dataBinding.container.post {
                        presenterContext.viewFactory().holderFactory().createHolder(
                            presenterContext, newsEntity.source, dataBinding.container
                        ).also {
                            it.bind()
                            // The posted block clears whatever the container holds when it runs,
                            // so only the new holder's view ends up inside.
                            dataBinding.container.removeAllViews()
                            dataBinding.container.addView(it.rootView())
                            // Storing the holder on the controller lets a later bind with the same
                            // controller take the reuse branch.
                            holderController.holder = it
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun create(context: Context?, parent: ViewGroup, presenterContext: PresenterContext): DeferredAdHolder {
            // The parent only supplies layout params here; with attachToParent false the view is
            // returned unattached.
            val binding: ViewDataBinding = BindingInflater.inflate(
                LayoutInflater.from(context),
                R.layout.item_ad_deferred_holder,
                parent,
                false
            )
            return DeferredAdHolder(
                context, binding as ItemAdDeferredHolderBinding, presenterContext
            )
        }
    }


}
