package app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object FragmentHelper {
    /**
     * Puts the fragment into the container in place of what it shows; with addToBackStack the
     * change is kept on the back stack under the tag, so back returns to the previous fragment.
     */
    @JvmStatic
    fun replaceFragment(
        activity: FragmentActivity,
        containerId: Int,
        fragment: Fragment,
        addToBackStack: Boolean,
        tag: String?
    ) {
        val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }
}
