package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

/**
 * The promo message's view: its image, its two content elements (shown by their own presenters on the
 * screen of the promo message's presenter) and a button with its action's title, whose tap goes to the
 * click callback the binding sets.
 */
class PromoMessageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val image = ImageView(context)
    private val content = FrameLayout(context)
    private val item = FrameLayout(context)
    private val button = Button(context)
    private var onActionClick: (() -> Unit)? = null
    private val children = mutableListOf<AEAbstractPresenter<*>>()

    init {
        orientation = VERTICAL
        listOf(image, content, item, button).forEach { addView(it) }
        button.setOnClickListener { onActionClick?.invoke() }
    }

    fun setMessageData(data: PromoMessageData?) {
        children.forEach { it.onDestroy() }
        children.clear()
        content.removeAllViews()
        item.removeAllViews()
        BindingAdapters.setImage(image, data?.options, null, null, null)
        val screen = DataBindingUtil.getBinding<PromoMessageLayoutBinding>(this)?.presenter?.context
        if (data != null && screen != null) {
            data.primary?.let { show(screen, it, content) }
            show(screen, data.item, item)
        }
        button.text = data?.first?.title
        button.visibility = if (data?.first == null) View.GONE else View.VISIBLE
    }

    fun setOnActionClick(listener: () -> Unit) {
        onActionClick = listener
    }

    private fun show(screen: PresenterContext, element: ContentElement, parent: FrameLayout) {
        val presenter = screen.elementFactory.createPresenter(screen, element, parent)
        presenter.onBind()
        parent.addView(presenter.root)
        children.add(presenter)
    }
}
