/*
 * Launches FragmentHostActivity with an intent that names a class and an argument bundle. If the
 * class is a Fragment, it is created with those arguments and placed in R.id.container with no
 * back-stack entry. If the class is not a Fragment, the activity still comes up, with the
 * container left empty.
 */
package app

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import hr.telleza.android.jimba.mUCI.si.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FragmentHostActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so the fragment transaction
     * has already run when the test looks.
     */
    private fun host(intent: Intent): FragmentHostActivity =
        Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()

    @Test
    fun hostsTheNamedFragmentWithItsArguments() {
        val activity = host(
            Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS, Fragment::class.java)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_ARGS, Bundle().apply { putString("id", "42") })
        )

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals(Fragment::class.java, fragment.javaClass)
        assertEquals("42", fragment.requireArguments().getString("id"))
        // Zero back-stack entries means that pressing back leaves the activity, not just the
        // fragment.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun aClassThatIsNoFragmentLeavesTheContainerEmpty() {
        val activity = host(
            Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity::class.java)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS, String::class.java)
        )

        assertNull(activity.supportFragmentManager.findFragmentById(R.id.container))
    }
}
