package o

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Creating a PIN (o.SecureActivity's "create_pin"): the PIN typed twice under the PIN rules
 * (o.CreateNewSecurityPinFragment); then the screen closes with RESULT_OK and the values it was
 * opened with. The PIN goes no further: its keeping (the key set-up) is reached only through the
 * hidden-name reflection.
 */
class CreatePinActivity : BaseActivity(), CreateNewSecurityPinFragment.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CreateNewSecurityPinFragment.newInstance(intent.getBooleanExtra("isToken", false), true))
                .commit()
        }
    }

    override fun onNewPinCreated(pin: String) {
        setResult(Activity.RESULT_OK, Intent().putExtras(intent))
        finish()
    }

    companion object {
        fun createIntent(context: Context, isToken: Boolean, itemList: ArrayList<KeyValue>? = null): Intent =
            Intent(context, CreatePinActivity::class.java)
                .putExtra("isToken", isToken)
                .putParcelableArrayListExtra("itemList", itemList)
    }
}
