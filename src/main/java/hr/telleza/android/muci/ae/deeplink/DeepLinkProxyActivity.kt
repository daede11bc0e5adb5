package hr.telleza.android.muci.ae.deeplink

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import core.AppComponentHolder
import core.ExtraEntry
import core.IntentActions
import o.BaseActivity
import androidx.activity.result.ActivityResult as LaunchResult
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import androidx.activity.result.contract.ActivityResultContracts as ResultContracts

class DeepLinkProxyActivity : BaseActivity() {

    private class ActivityResultLauncherProvider(
        private val activity: DeepLinkProxyActivity,
    ) : () -> ResultLauncher<Intent> {
        override operator fun invoke(): ResultLauncher<Intent> =
            activity.registerForActivityResult(
                ResultContracts.StartActivityForResult(),
            ) { handleResult(activity, it) }

        companion object {
            fun handleResult(activity: DeepLinkProxyActivity, result: LaunchResult) =
                activity.run {
                    // The main activity's result code is passed back to the caller unchanged. When
                    // no data is returned, the result carries a null Intent.
                    setResult(
                        result.resultCode,
                        // copy the returned data into a fresh Intent
                        result.data?.run { Intent().also { it.fillIn(this, Intent.FILL_IN_DATA) } }
                    )
                    // This proxy has no UI of its own, so it closes as soon as the result has been
                    // relayed.
                    finish()
                }
        }
    }

    private val resultLauncher: ResultLauncher<Intent> by
    lazy(ActivityResultLauncherProvider(this))

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(null)

        /**
         * New intent action: only Google Play services may start it. The intent is forwarded
         * to the main activity and its result is returned to the caller.
         */
        if (IntentActions.newIntentAction()
                .let { it != null && it == intent.action }
        ) {

            // RESTRICT CALLER PACKAGE
            if (callingPackage != "com.google.android.gms") {
                // Finishing without setResult leaves the caller with the default cancelled result.
                Toast.makeText(
                    this@DeepLinkProxyActivity,
                    "Calling package $callingPackage not allowed.",
                    Toast.LENGTH_LONG,
                ).show()
                finish()
                return
            }

            // Reading the lazy launcher here registers the result callback during onCreate, before
            // launching, so the result can be delivered back to this activity.
            val launcher = resultLauncher
            val forwardIntent = Intent(
                this@DeepLinkProxyActivity,
                (applicationContext as AppComponentHolder).appComponent().mainActivityClass(),
            ).setAction(IntentActions.newIntentAction())

            // COPY EXTRAS OF THE INCOMING INTENT, KEYS LOOKED UP IGNORING CASE
            intent.extras?.let { extras ->
                extras.keySet().forEach { _ ->
                    extras.keySet()
                        .map { key ->
                            ExtraEntry(
                                key,
                                extras.keySet()
                                    .firstOrNull { it.equals(key, ignoreCase = true) }
                                    ?.let { extras.getString(it) as String },
                            )
                        }
                        .forEach { entry ->
                            val value = entry.value
                            // Entries whose value resolves to null are not copied to the forwarded
                            // intent.
                            if (value != null) {
                                forwardIntent.putExtra(entry.key, value)
                            }
                        }
                }
            }

            // The main activity's result comes back through handleResult, which relays it and
            // finishes this proxy.
            launcher.launch(forwardIntent, null)
            return
        }

        /**
         * Deep links with the filtered scheme and host are dropped
         */
        if ("".isNotEmpty()) {
            if (intent.data?.scheme == "" && "".isNotEmpty()) {
                if (intent.data?.host == "") {
                    finish()
                    return
                }
            }
        }

        /**
         * Otherwise the deep link is forwarded to the main activity
         */
        Intent(
            this@DeepLinkProxyActivity,
            (applicationContext as AppComponentHolder).appComponent().mainActivityClass(),
        ).run {

            // SET FLAGS BUT PRESERVE ORIGINAL INTENT
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    // NEW_TASK together with CLEAR_TASK clears any existing task before the main
                    // activity starts. This leaves a single fresh instance to handle the link.
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            // FILL_IN_DATA lets the incoming URI fill the new intent's empty data field. The
            // target class and flags set above stay in place.
            fillIn(intent, Intent.FILL_IN_DATA)

            // SET MUCI PACKAGE NAME AS EXPLICIT TARGET
            setPackage(packageName)

            // ADD DEEP LINK URI (IF ANY)
            putExtra("deepLinkUri", intent.data)

            // START MUCI MAIN - DEEP LINK PROXY WORK IS DONE
            startActivity(this)
            // Closes this proxy and any activities below it that share its affinity in the task.
            finishAffinity()
        }
    }
}
