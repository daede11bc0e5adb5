/*
 * Lifts the reported text baseline by the mid padding dimension at runtime, while the layout
 * editor still gets the superclass baseline unchanged.
 */
package o

import android.content.Context
import android.util.AttributeSet

class BaselineView : ElementView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getBaseline(): Int {
        return if (isInEditMode) super.getBaseline()
        else super.getBaseline() - resources.getDimensionPixelSize(R.dimen.ae_sdk_mid_padding)
    }
}
