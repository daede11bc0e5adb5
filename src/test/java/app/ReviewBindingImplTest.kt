package app

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.jimba.mUCI.si.R
import model.StyledString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewBindingImplTest {

    class Review(override val portraitScale: PortraitScale?, override val title: String?, override val subtitle: String?,
                 override val content: TextContent?) : ReviewState

    class Screen(override val state: Any?) : PersistedImageFragment {
        val clicked = mutableListOf<PortraitScale?>()
        override fun onActionClicked(action: PortraitScale?) {
            clicked.add(action)
        }
    }

    @Test
    fun theScanReviewShowsItsScreensTextsAndItsButtonRunsTheScreensAction() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<ReviewBinding>(LayoutInflater.from(activity), R.layout.fragment_adaptive_screen_review_id, null, false)
        val proceed = model.Action().apply { title = "Confirm" }
        val screen = Screen(Review(proceed, "Your ID card", null, StyledString("Check that the data is readable")))

        binding.setImageFragment(screen)
        binding.executePendingBindings()

        assertEquals("Your ID card", binding.primaryText.text.toString())
        assertEquals("Check that the data is readable", binding.formattedText.text.toString())
        assertEquals("Confirm", binding.actionButton.text.toString())
        // Without a subtitle its text view is hidden.
        assertEquals(View.GONE, (binding.topContainer.getChildAt(1)).visibility)

        binding.actionButton.performClick()
        assertSame(proceed, screen.clicked.single())
    }
}
