/*
 * Hosts one fragment whose class and optional arguments come from the launching intent. initialize
 * creates the class reflectively, attaches the argument bundle and passes the fragment to
 * FragmentHelper for the container view. Exceptions thrown while creating or placing the fragment
 * are caught and ignored.
 */
package app

import android.os.Bundle
import androidx.fragment.app.Fragment
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Used to host any single fragment in activity context.
 */
class FragmentHostActivity : BaseActivity<FragmentHostState>() {

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "fragmentClass"
        const val EXTRA_FRAGMENT_ARGS = "fragmentArguments"
    }

    override fun getLayoutId(): Int = 2131558444

    override fun initialize(savedInstanceState: Bundle?) {
        // The class extra is required: if it is missing, the cast fails outside the try block.
        val fragmentClass = intent.getSerializableExtra(EXTRA_FRAGMENT_CLASS) as Class<*>
        val arguments = intent.getParcelableExtra<Bundle>(EXTRA_FRAGMENT_ARGS)

        try {
            // newInstance needs an accessible constructor with no arguments, and the class must be
            // a Fragment subclass.
            val fragment = fragmentClass.newInstance() as Fragment
            fragment.arguments = arguments
            FragmentHelper.replaceFragment(this, R.id.container, fragment, false, null)
        } catch (e: Exception) {

        }
    }

}
