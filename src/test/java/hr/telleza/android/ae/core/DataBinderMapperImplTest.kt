/*
 * Checks that DataBinderMapperImpl refuses a root view whose layout tag names a layout other than
 * the one requested.
 */
package hr.telleza.android.ae.core

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test(expected = IllegalArgumentException::class)
    fun rootTaggedForAnotherLayoutIsRefused() {
        // The tag names the horizontal group layout while the vertical one is requested below.
        val view = LinearLayout(activity).apply { tag = "layout/view_adaptive_group_horizontal_0" }
        DataBinderMapperImpl().getDataBinder(null as o.BindingComponent?, view as View,
            R.layout.view_adaptive_group_vertical)
    }
}
