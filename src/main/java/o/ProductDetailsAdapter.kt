/*
 * RecyclerView adapter over a fixed list of Details rows. Each row sets its title and subtitle. It
 * shows a clickable image when one exists and hides it otherwise. It also loads the details image
 * into a second view.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProductDetailsAdapter(

    private val items: List<Details>,
    private val listener: OnImageClickListener

) : RecyclerView.Adapter<ProductDetailsAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) =
        ItemBinding.inflate(LayoutInflater.from(parent.context), parent)
            .let { ItemViewHolder(it) }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        // Holders are reused, so both image branches set visibility and the click listener, and an
        // image-less row cannot keep the previous row's image or listener.
        with(items[position]) {

            holder.binding.titleText.text = title
            holder.binding.subtitleText.text = subtitle
            holder.binding.imageView.apply {

                image?.let { image ->
                    visibility = View.VISIBLE
                    ImageBindings.setImage(
                        this,
                        image.url,
                        null,
                        null,
                        false
                    )
                    // The listener gets the image object itself, not the row position.
                    setOnClickListener { listener.onImageClicked(image) }
                }
                    ?: run {
                        visibility = View.GONE
                        setOnClickListener(null)
                    }
            }
            // Only rows with details load into detailsView; a null leaves that view as it was.
            details?.let {
                ImageBindings.setImage(holder.binding.detailsView, it, null, null, false)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(
        val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
