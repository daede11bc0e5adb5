/*
 * A row view, inflated from a layout, that shows a title and an optional subtitle taken from
 * RateData.
 */
package app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import o.unregisterDataSetObserver
import o.withContentInclusion

class RateDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Setting a value binds the title and subtitle and hides the subtitle when it is null. Setting
     * null keeps the old text on screen.
     */
    var rateData : RateData? = null
        set(value) {
            field = value
            if (value != null) {
                TextBinder.bind(binding.title, value.title)
                TextBinder.bind(binding.subtitle, value.subtitle)
                binding.subtitle.visibility = if (value.subtitle == null) View.GONE else View.VISIBLE
            }
        }


    /**
     * The layout is inflated and attached to this view at construction, so binding exists before
     * rateData can be set.
     */
    val binding = withContentInclusion.write(LayoutInflater.from(context), 2131558615, this, true) as ViewRateDataBinding
    val firstDimension = resources.getDimensionPixelSize(2131165879)
    val secondDimension = resources.getDimensionPixelSize(2131165880)
    val color = unregisterDataSetObserver.`MediaBrowserCompat$CustomActionResultReceiver`(context, 2131099712)
}
