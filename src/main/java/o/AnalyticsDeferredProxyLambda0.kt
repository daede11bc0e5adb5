/*
 * Binds a reference row: it sizes a strip from the icon the model carries, fills a row of icon
 * slots from the model's items, and colors the label. The base bind runs first, so item and the
 * binding variable are set before anything else. Each icon is then shown, loaded and wired so that
 * a tap reports its item and closes the drawer, and the drawer state is passed to the position
 * writer. create inflates the layout and builds the holder.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class AnalyticsDeferredProxyLambda0(context: Context?, protected val binding: ReferenceBinding, clickHandler: ItemClickHandler, private val positionResolver: DrawerStateWriter) : AnalyticsDeferredProxy<ItemModel>(context, binding, null) {
    val clickHandler: ItemClickHandler

    init {
        this.clickHandler = clickHandler
    }

    public override fun currentBinding(): ViewDataBinding {
        return binding
    }

    override fun bind(item: ItemModel?, position: Int) {
        val parsedModel = item as ReferenceResult?
        super.bind(item, position)
        // The width is 40dp when there is a primary icon, else 48dp when there is a secondary
        // icon, else 0. A null context also gives 0 through the fallback below. For example, at a
        // display density of 2.0 a primary icon gives 80 px.
        val size: Int? = context?.let {
            when {
                parsedModel?.primaryIcon != null -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, it.resources.displayMetrics).toInt()
                parsedModel?.secondaryIcon != null -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48.0f, it.resources.displayMetrics).toInt()
                else -> 0
            }
        }

        binding.stripView.layoutParams.width = size ?: 0

        // Every slot is hidden first, so slots left over from a longer, previously bound item list
        // do not stay visible after the row is recycled.
        if (binding.iconContainer.childCount > 0) {
            (0 until binding.iconContainer.childCount)
                    .map {
                        binding.iconContainer.getChildAt(it).visibility = View.GONE
                    }
        }
        // The i-th item fills the i-th child, so the container must already hold at least as many
        // ImageView children as there are items. A null model or a null item list leaves every
        // slot hidden.
        parsedModel?.items?.let {
            it.forEachIndexed { i, item ->
                val imageView = binding.iconContainer.getChildAt(i) as ImageView
                imageView.visibility = View.VISIBLE
                item.backgroundColor?.let {
                    imageView.setBackgroundColor(Color.parseColor(item.backgroundColor))
                }
                ImageLoader.load(imageView, item.imageUrl, null, null, false)
                // A tap reports this item to the handler and then closes the drawer.
                imageView.setOnClickListener {
                    clickHandler.onItemClick(item)
                    binding.drawer.setIsOpen(false, true)
                }
            }
            // This runs only when the model has items. -1 is passed when there is no owning list
            // or it returns no position.
            positionResolver.update(binding.drawer, ownerList?.positionOf(this) ?: -1)
        }
        (this.item as ReferenceResult?)?.textColor?.let { binding.labelView.setTextColor(Color.parseColor(it)) }
        (this.item as ReferenceResult?)?.backgroundColor?.let { color ->
            val drawable = binding.labelView.background
            // Only a GradientDrawable background gets the new fill color. Any other background
            // keeps its color, and Color.parseColor throws on an unparsable string.
            if (drawable is GradientDrawable) {
                drawable.setColor(Color.parseColor(color))
            }
        }
    }

    companion object {
        fun create(context: Context?, parent: ViewGroup, clickHandler: ItemClickHandler, positionResolver: DrawerStateWriter): AnalyticsDeferredProxyLambda0 {
            return AnalyticsDeferredProxyLambda0(
                    context,
                    DataBindingUtil.inflate(LayoutInflater.from(context), 2131558544, parent, false),
                    clickHandler,
                    positionResolver)
        }
    }
}
