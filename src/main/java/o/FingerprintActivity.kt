package o

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import hr.telleza.android.jimba.mUCI.si.R

/**
 * The m-token's fingerprint setting (o.SecureActivity's "fingerprintToken"): a switch for the
 * token's "fingerprint/token" setting, offered where the device has a fingerprint reader. The full
 * set-up screen (o.FingerprintSetupActivity, with its biometric key) is still left out.
 */
class FingerprintActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = MainApplication.from(this)
        setContentView(SwitchCompat(this).apply {
            setText(R.string.token_fingerprint)
            isEnabled = app.biometrics().isSupported()
            isChecked = app.getPreferences().getString("fingerprint/token", "").toBoolean()
            setOnCheckedChangeListener { _, enabled -> app.setFingerprintSetting1(enabled) }
        })
    }
}
