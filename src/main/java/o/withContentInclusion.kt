package o

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a data-binding layout into its binding (DataBindingUtil.inflate under the name presenters call). */
object withContentInclusion {
    @JvmStatic
    fun write(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
