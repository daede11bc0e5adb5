package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The single-view layouts that the muci.ae mapper hands to these bindings, and a layout id that
 * the bindings write as a number.
 */
@RunWith(RobolectricTestRunner::class)
class FrameBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    private fun <T : ViewDataBinding> bind(layoutId: Int, create: (View) -> T): Pair<View, T> {
        val root = inflater.inflate(layoutId, null, false)
        val binding = create(root)
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        return root to binding
    }

    @Test
    fun eachLayoutBindsItsRootAndRunsItsFirstPass() {
        // SingleFrameBinding overrides the renamed members, the other three the library's own
        val (pinReset, single) = bind(R.layout.activity_security_pin_reset) { SingleFrameBinding(null, it) }
        val (profile, spinner) = bind(R.layout.activity_security_profile) { SpinnerFrameBinding(null, it) }
        val (token, progress) = bind(R.layout.activity_token) { ProgressFrameBinding(null, it) }
        val (transparent, singleView) = bind(R.layout.activity_transparent) { SingleViewBinding(null, it) }

        assertSame(pinReset, single.frame)
        assertSame(profile, spinner.frame)
        assertSame(token, progress.frameLayout)
        assertTrue(transparent is ContentView)
        for ((root, binding) in listOf(pinReset to single, profile to spinner, token to progress, transparent to singleView)) {
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            assertFalse(binding.hasPendingBindings())
        }
    }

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
