/*
 * Runs biometric prompts for either login or transaction use. authenticate shows a prompt and
 * passes the resulting cipher to token enrollment. confirm switches biometrics off and shows a
 * non-cancelable alert when the stored key has been invalidated. Each function takes a callback
 * that is run on every path shown, so the caller's flow continues whether the prompt ran, failed
 * or was skipped.
 */
package o

import android.app.AlertDialog
import android.content.Context
import hr.telleza.android.jimba.mUCI.si.R
import javax.crypto.Cipher

fun authenticate(
    context: BaseActivity,
    forTransaction: Boolean,
    snackBarConfig: BiometricPrompter,
    contractId: String?,
    callback: () -> Unit
) {
    // Without a contract ID there is nothing to enroll, so the prompt is skipped and the callback
    // runs at once.
    val contractId = contractId ?: return callback()
    (context.applicationContext as MainApplication)
        .biometricSettings().run {
            if (!isEnabled(forTransaction)) return callback()

            val executor = MainExecutor.of(context)
            val cipher = (context.applicationContext as MainApplication).cryptoProvider().keyStoreManager()
                .getCipher(context, snackBarConfig.keyAlias(forTransaction), true, true)

            // On any prompt error the message is logged and biometrics for this use are disabled
            // before the flow continues.
            val onError: (Int, CharSequence) -> Unit = { _, errString ->
                AnalyticsTracker.logError(context, errString.toString())
                (context.applicationContext as MainApplication)
                    .biometricSettings().setEnabled(forTransaction, false)
                callback()
            }

            // The authenticated cipher goes to enrollment. The lambda passed to enroll disables
            // biometrics for this use and then runs the callback.
            val onSuccess: (Cipher) -> Unit = {
                TokenEnrollment.DEFAULT.enroll(
                    context,
                    ContractId.from(contractId),
                    context.supportFragmentManager,
                    forTransaction,
                    it
                ) {
                    (context.applicationContext as MainApplication)
                        .biometricSettings().setEnabled(forTransaction, false)
                    callback()
                }
            }

            val title = context.getString(if (forTransaction) 2131886902 else 2131886903)
            val subtitle = context.getString(if (forTransaction) 2131886888 else 2131886890)
            snackBarConfig.authenticate(context, executor, cipher, true, onError, onSuccess, title, subtitle)
        }
}

fun confirm(context: Context, forTransaction: Boolean, callback: () -> Unit) {
    (context.applicationContext as MainApplication).biometricSettings().run {
        // A key that is still valid needs no reset, so the flow goes straight on. Otherwise both
        // the enabled and offered flags for the chosen use are cleared.
        if (!isKeyInvalidated(forTransaction)) return callback()

        setEnabled(forTransaction, false)

        if (forTransaction) {
            (context.applicationContext as MainApplication).setTransactionBiometricsEnabled(false)
            (context.applicationContext as MainApplication).setTransactionBiometricsOffered(false)
        } else {
            (context.applicationContext as MainApplication).setLoginBiometricsEnabled(false)
            (context.applicationContext as MainApplication).setLoginBiometricsOffered(false)
        }

        AlertDialog.Builder(context).setTitle(R.string.mchip_not_configured)
            .setMessage(R.string.mobile_func_not_configured)
            .setPositiveButton(
                context.getString(R.string.app_ok),
                BiometricResetListener(this, forTransaction, callback)
            )
            .setCancelable(false).create().show()
    }
}
