package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SwipeRevealLayoutTest {

    @Test
    fun openingRevealsTheBackActionsAndClosingOrDisablingHidesThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SwipeRevealLayout(activity)
        val back = View(activity)
        val front = View(activity)
        layout.addView(back, ViewGroup.LayoutParams(120, 50))
        layout.addView(front, ViewGroup.LayoutParams(400, 50))
        activity.setContentView(layout)
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY))
        assertEquals(View.INVISIBLE, back.visibility)

        layout.setIsOpen(true, false)
        assertEquals(-120f, front.translationX)
        assertEquals(View.VISIBLE, back.visibility)

        // Animated closing ends with the front at rest and the back hidden again.
        layout.setIsOpen(false, true)
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(0f, front.translationX)
        assertEquals(View.INVISIBLE, back.visibility)

        layout.setIsOpen(true, false)
        layout.setSwipeEnabled(false)
        assertEquals(0f, front.translationX)
        assertEquals(View.INVISIBLE, back.visibility)
    }
}
