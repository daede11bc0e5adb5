/*
 * Square image view whose side length comes from a dimension resource; it shows its presenter
 * element's image through the image loader and forwards clicks to the item manager. The drawable
 * is set in the loader callback, so the view stays empty until loading finishes, and nothing loads
 * when the element has no image.
 */
package o

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView

internal open class AvatarView(
    context: Context,
    elementPresenter: ImageElementPresenter,
    itemManager: ItemManager,
) : BaseImageView(context) {

    init {
        val size = resources.getDimensionPixelSize(2131165884)
        layoutParams = ViewGroup.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER

        setOnClickListener { handleClick(itemManager, elementPresenter) }

        elementPresenter.element
            .image
            ?.let { action ->
                with(ImageLoader.from(context)) {
                    load(action)
                        .into(target = null) { buffer ->
                            setImageDrawable(buffer.drawable)
                            // The content description changes only when the image supplies one.
                            action.description?.let { text ->
                                contentDescription = text
                            }
                        }
                }
            }
    }

    companion object {

        @JvmStatic
        fun handleClick(
            itemManager: ItemManager,
            elementPresenter: ImageElementPresenter
        ) {
            itemManager.onItemClick(elementPresenter.element)
        }
    }
}
