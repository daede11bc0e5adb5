package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.ae.core.elements.AEAbstractPresenterTest.ScreenContext
import o.ElementAeProgressBarThickBinding
import o.ElementAeProgressBarThinBinding
import o.ProgressBarElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElementPresentersTest {

    /** The muci.ui module's mapper is not built yet: the element layouts these tests show, by their ids. */
    object ElementLayouts : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
            when (layoutId) {
                2131558514 -> ElementAeProgressBarThickBinding(component, view)
                2131558515 -> ElementAeProgressBarThinBinding(component, view)
                else -> null
            }

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null
        override fun getLayoutId(tag: String?) = 0
        override fun convertBrIdToString(id: Int): String? = null
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun addMapper() {
            val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
            (field.get(null) as MergedDataBinderMapper).addMapper(ElementLayouts)
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val context = ScreenContext(activity)

    @Test
    fun progressBarShowsItsRoundedProgressInItsStyleAndColours() {
        val model = ProgressBarElement().apply {
            styleName = "progressBarStyle/thick"; progress = 0.4; trackColor = "#00FF00"; indicatorColor = "not a colour"
        }
        val presenter = AEProgressBarPresenter(context, model, FrameLayout(activity))
        presenter.onBind()

        val indicator = (presenter.binding as ElementAeProgressBarThickBinding).indicator
        // A positive progress below one half still shows as 1.
        assertEquals(1, indicator.progress)
        assertEquals(Color.GREEN, indicator.trackColor)
        assertEquals(0, indicator.indicatorColor[0])

        model.progress = 62.5
        presenter.update()
        assertEquals(63, indicator.progress)
        assertTrue(AEProgressBarPresenter(context, ProgressBarElement(), FrameLayout(activity)).binding
            is ElementAeProgressBarThinBinding)
    }
}
