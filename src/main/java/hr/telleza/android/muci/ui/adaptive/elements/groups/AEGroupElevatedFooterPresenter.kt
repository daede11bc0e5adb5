/*
 * Inflates an elevated-footer layout, places the model's optional footer element in its footer
 * slot during bind, and pads the group's content so the footer does not cover it. The footer's
 * child presenter comes from an element factory, resolved lazily from a registry that depends on
 * whether this host owns one. The binding is inflated in the constructor, so the container and
 * group views exist before any bind call.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import hr.telleza.android.muci.R
import o.AppHost
import o.BindingProvider
import o.ElementContext
import o.ElementFactory
import o.ElementPresenter
import o.ElevatedFooterBinding
import o.ElevatedFooterModel
import app.LayoutState
import o.Registry
import o.RegistryOwner
import o.ServiceLocator

class AEGroupElevatedFooterPresenter<MODEL: ElevatedFooterModel> :
    AEGroupAbstractPresenter<MODEL>, BindingProvider, AppHost {

    override val binding: ViewDataBinding
        get() = footerBinding

    override fun getContainer(): ViewGroup = footerBinding.container
    override val group: ViewGroup get() = footerBinding.container

    private val footerBinding : ElevatedFooterBinding

    override fun getConfig(): LayoutState = ServiceLocator.registry.read()

    /**
     * Resolved on first access, which happens only when a footer is present, so a footer-less
     * group never touches the registry.
     */
    private val elementFactory: ElementFactory by lazy(ServiceLocator.lazyMode) {
        elementRegistry().getInstance(ElementFactory::class, null, null)
    }

    // Hosts that own a registry resolve from it, all others from the shared scope
    private fun elementRegistry(): Registry {
        val host: AppHost = this
        return if (host is RegistryOwner) { host.registry } else { host.getConfig().scope.registry }
    }

    constructor(
        elementContext: ElementContext,
        model: MODEL,
        parent: ViewGroup
    ) : super(elementContext, model, parent) {
        footerBinding = DataBindingUtil.inflate(
            LayoutInflater.from(elementContext.context), R.layout.view_adaptive_group_elevated_footer, parent, false
        )
    }

    override fun bind() {
        // The base group is bound first, then the footer slot is filled.
        super.bind()
        bindFooter()
    }

    private fun bindFooter() {
        // A null footer adds no child, but the padding listener below is still registered.
        model.footer?.let {
            val childPresenter: ElementPresenter<*> =
                elementFactory.createPresenter(elementContext, it, footerBinding.footerLayout)
            // The child is bound before it is attached to the footer layout.
            childPresenter.onBind()
            footerBinding.footerLayout.addView(childPresenter.root)
        }

        // Once the footer is measured, pad the content so the footer does not cover it
        footerBinding.footerLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener on its first call keeps the padding from growing on
                    // every later layout pass, since each pass would add the footer height again.
                    footerBinding.footerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    footerBinding.container.run {
                        setPaddingRelative(
                            paddingStart,
                            paddingTop,
                            paddingEnd,
                            paddingBottom + footerBinding.footerLayout.measuredHeight
                        )
                    }
                }
            }
        )
    }

    override fun isRecyclable(): Boolean = true

}
