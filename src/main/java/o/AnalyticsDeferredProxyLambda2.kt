/*
 * Binds a template row like the reference row, but without strip sizing or label coloring. After
 * the base bind it hides every icon slot, then shows, loads and wires one slot per model item. A
 * tap on a slot reports its item and closes the drawer. Finally the drawer state goes to the
 * position writer.
 */
package o

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class AnalyticsDeferredProxyLambda2(context: Context?, protected val binding: TemplateBinding, clickHandler: ItemClickHandler, private val positionResolver: DrawerStateWriter) : AnalyticsDeferredProxy<ItemModel>(context, binding, clickHandler) {
    val clickHandler: ItemClickHandler
    public override fun currentBinding(): ViewDataBinding {
        return binding
    }

    /**
     * The cast happens before the base bind, so a non-null ItemModel that is not a
     * GermanyReferenceParserTemplate throws ClassCastException and nothing is bound.
     */
    override fun bind(item: ItemModel?, position: Int) {
        val parsedModel = item as GermanyReferenceParserTemplate?
        super.bind(item, position)
        // Hiding all slots first means a recycled row shows only the current item's icons.
        if (binding.iconContainer.childCount > 0) {
            (0 until binding.iconContainer.childCount)
                    .map {
                        binding.iconContainer.getChildAt(it).visibility = View.GONE
                    }
        }
        // Items map to container children by index, so the container needs at least as many
        // ImageView children as there are items. A null model or item list skips the drawer
        // update.
        parsedModel?.items?.let {
            it.forEachIndexed { i, item ->
                val imageView = binding.iconContainer.getChildAt(i) as ImageView
                imageView.visibility = View.VISIBLE
                item.backgroundColor?.let {
                    imageView.setBackgroundColor(Color.parseColor(item.backgroundColor))
                }
                ImageLoader.load(imageView, item.imageUrl, null, null, false)
                imageView.setOnClickListener {
                    clickHandler.onItemClick(item)
                    binding.drawer.setIsOpen(false, true)
                }
            }
            // This is reached only when the model has items. -1 is sent when no owning list or
            // position is available.
            positionResolver.update(binding.drawer, ownerList?.positionOf(this) ?: -1)
        }

    }

    init {
        this.clickHandler = clickHandler
    }

    companion object {
        fun create(context: Context?, clickHandler: ItemClickHandler, parent: ViewGroup, positionResolver: DrawerStateWriter): AnalyticsDeferredProxyLambda2 {
            return AnalyticsDeferredProxyLambda2(
                    context,
                    DataBindingUtil.inflate(LayoutInflater.from(context), 2131558546, parent, false),
                    clickHandler,
                    positionResolver)
        }
    }
}
