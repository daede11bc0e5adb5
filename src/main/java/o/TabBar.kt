package o

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The instant-payment screen's tabs (tabs of ScanBinding) that switch between scanning a code and
 * showing one.
 */
open class TabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
