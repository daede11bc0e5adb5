/*
 * A view component for TransactionItem that is backed by the inflated image_scan_layout binding.
 * create inflates the layout against parent and wraps the result, and getBinding hands back that
 * same binding.
 */
package app

import androidx.databinding.DataBindingUtil as BindingInflater

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

class ImageScanComponent(
  context: Context?,
  protected var stream: ImageScanLayoutBinding,
  val info: ViewInfo
) : BindingComponent<TransactionItem>(
  context,
  stream,
  info
) {
    override fun getBinding(): ViewDataBinding {
        return stream
    }

    companion object {
        fun create(
          context: Context?,
          info: ViewInfo,
          parent: ViewGroup
        ): ImageScanComponent {
            // attachToParent is false, so parent only supplies layout parameters and the caller
            // must add the view itself.
            val stream: ImageScanLayoutBinding =
              BindingInflater.inflate(
                LayoutInflater.from(context),
                R.layout.image_scan_layout,
                parent,
                false
              )
            return ImageScanComponent(context, stream, info)
        }
    }
}
