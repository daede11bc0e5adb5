/*
 * Shows the PIN reset screen and puts the navigator's forgot-PIN fragment in its content area;
 * createIntent gives the intent that opens it.
 */
package o

import android.content.Context
import android.content.Intent
import android.os.Bundle
import hr.telleza.android.jimba.mUCI.si.R

/** The PIN reset screen (layout activity_security_pin_reset): shows the reset's first step. */
class ForgotPinActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security_pin_reset)
        // Only on first creation: after recreation the restored fragment is already there.
        if (savedInstanceState == null) {
            FragmentNavigation.replaceFragment(this, android.R.id.content, MainApplication.get(this).navigator().forgotPinFragment(), false, null)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, ForgotPinActivity::class.java)
    }
}
