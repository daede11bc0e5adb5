package o

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layout ids that the bindings write as numbers. */
@RunWith(RobolectricTestRunner::class)
class FrameBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun layoutIdsWrittenInTheBindingsNameTheirLayouts() {
        val resources = RuntimeEnvironment.getApplication().resources
        // CheckableBinding.inflate, CheckRowBinding.inflate and ContentBinding.inflate
        assertEquals("item_checkable_pair", resources.getResourceEntryName(2131558619))
        assertEquals("layout_check_row", resources.getResourceEntryName(2131558628))
        assertEquals("view_content_text", resources.getResourceEntryName(2131558773))
        val pair = inflater.inflate(2131558619, null, false) as ViewGroup
        assertTrue(pair.getChildAt(0) is CheckableView && pair.getChildAt(1) is CheckableView)
        val row = inflater.inflate(2131558628, null, false) as LinearLayout
        assertTrue(row.getChildAt(1) is LabelView)
        assertTrue(inflater.inflate(2131558773, null, false) is AppTextView)
    }
}
