package hr.telleza.android.ae.core

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.ae.core.elements.AEAbstractPresenterTest.ScreenContext
import hr.telleza.android.ae.core.elements.groups.AEGroupVerticalPresenter
import model.AEGroupVertical
import o.ElementFactory
import o.GroupVerticalBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun groupLayoutInflatesThroughDataBindingUtilToItsBinding() {
        val factory = object : ElementFactory {
            override fun createPresenter(context: o.PresenterContext, model: common.PresenterModel,
                parent: android.view.ViewGroup) = throw AssertionError("the group has no children")
        }
        val presenter = AEGroupVerticalPresenter(ScreenContext(activity, factory), AEGroupVertical(),
            FrameLayout(activity))

        val binding = presenter.binding
        assertTrue(binding is GroupVerticalBinding)
        assertSame(binding.root, (binding as GroupVerticalBinding).container)
        assertSame(binding, DataBindingUtil.getBinding<GroupVerticalBinding>(binding.root))
    }

    @Test(expected = IllegalArgumentException::class)
    fun rootTaggedForAnotherLayoutIsRefused() {
        val view = LinearLayout(activity).apply { tag = "layout/view_adaptive_group_horizontal_0" }
        DataBinderMapperImpl().getDataBinder(null as o.BindingComponent?, view as View,
            R.layout.view_adaptive_group_vertical)
    }
}
