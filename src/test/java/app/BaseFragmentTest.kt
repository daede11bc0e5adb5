package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {

    class Host : FragmentActivity(), Navigator {
        val targets = mutableListOf<Any?>()

        override fun navigate(target: Any?) {
            targets.add(target)
        }
    }

    class Page : BaseFragment<LauncherActivityBinding>() {
        override val usesContainer: Boolean get() = false

        override fun getLayoutId(): Int = R.layout.activity_launcher

        override fun setupViews(savedInstanceState: Bundle?) {}

        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
            binding = LauncherActivityBinding.bind(inflater.inflate(getLayoutId(), container, false))
        }
    }

    @Test
    fun aBatchOfEventsIsHandledInOrder() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = Page()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        page.handleEvent(UiEvent.Batch(listOf(UiEvent.Navigate("next"), UiEvent.Batch(listOf(UiEvent.Finish)))))

        assertEquals(listOf<Any?>("next"), host.targets)
        assertTrue(host.isFinishing)
    }
}
