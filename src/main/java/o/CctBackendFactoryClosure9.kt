/*
 * Opens TargetActivity from the host through an explicit intent that carries no extras.
 */
package o

import android.content.Intent

/** Launches the target activity. */
internal class CctBackendFactoryClosure9(private val host: HostActivity) : () -> Unit {
    override fun invoke() {
        host.startActivity(Intent(host, TargetActivity::class.java))
    }
}
