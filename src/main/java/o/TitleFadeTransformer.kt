/*
 * A page transformer that slides each page's title and fades both the title and the content as the
 * page moves away from center.
 */
package o

import android.view.View
import com.microblink.library.R
import kotlin.math.abs
import kotlin.math.max

class TitleFadeTransformer : androidx.viewpager.widget.ViewPager.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val positionOffset = abs(position)
        view.setLayerType(View.LAYER_TYPE_NONE, null)
        view.findViewById<View>(R.id.title).translationX = -39.dpToPx(view.context) * positionOffset
        // At offset 0.5 the title moves about 19.5dp with alpha 0.8, and the content has alpha
        // 0.5. At offset 1 the title keeps 0.3.
        view.findViewById<View>(R.id.title).alpha = max(0.3f + (1f - positionOffset), 0f)
        view.findViewById<View>(R.id.content).alpha = 1f - positionOffset
        
    }
}
