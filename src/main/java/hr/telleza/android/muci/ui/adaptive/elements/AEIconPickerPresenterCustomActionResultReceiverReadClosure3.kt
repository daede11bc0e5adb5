/*
 * Callback that runs after one icon has loaded. It then fetches a second image from the engine
 * options and sets both on the view holder's image view as a single StateListDrawable. If the
 * incoming state carries no drawable, it does nothing and no fetch starts.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.drawable.StateListDrawable
import o.ImageLoaderProvider
import o.EngineOptions
import o.ImageLoaderProvider.LoadedImage as IconState

internal class AEIconPickerPresenterCustomActionResultReceiverReadClosure3(
    private val picker: AEIconPickerPresenter.IconAdapter.IconViewHolder,
    private val options: EngineOptions
) : (IconState) -> Unit {
    override fun invoke(p1: IconState) = loadIcon(p1)

    fun loadIcon(state: IconState) {
        // Nothing is fetched in this case, so the image view keeps whatever it showed before.
        if (state.drawable != null) {
            val context = picker.itemView.context
            ImageLoaderProvider.get(context)
                .load(options)
                .fetch(null) {
                    // Selected and checked states show this icon, the default state shows the rendered one
                    val drawable = StateListDrawable().apply {
                        addState(
                            intArrayOf(android.R.attr.state_selected),
                            state.drawable
                        )
                        addState(
                            intArrayOf(android.R.attr.state_checked),
                            state.drawable
                        )
                        // The empty state set matches every state. It must stay last, because
                        // StateListDrawable uses the first entry that matches.
                        addState(IntArray(0), it.drawable)
                    }
                    picker.binding.imageView.setImageDrawable(drawable)
                }
        }
    }
}
