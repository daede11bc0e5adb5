package common

import android.content.Intent
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose elements listen to it ([listeners]): activity results and its resuming go to
 * each [ActivityResultListener]; a permission an element asked for ([pendingRequest]), once
 * granted, to each [PermissionResultListener].
 */
abstract class HostActivity : AppCompatActivity() {

    val listeners: MutableList<Any> = mutableListOf()

    var pendingRequest: PendingPermissionRequest? = null

    /** The token ids the device's wallet gave each card on this screen, and the card the screen is for. */
    val idsByCard = mutableMapOf<String, MutableSet<String>>()
    val tagProvider: TaggedContext? get() = this as? TaggedContext

    override fun onResume() {
        super.onResume()
        listeners.filterIsInstance<ActivityResultListener>().forEach { it.onResume() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listeners.filterIsInstance<ActivityResultListener>().forEach { it.onActivityResult(requestCode, resultCode, data) }
        listeners.filterIsInstance<ResultListener>().forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val request = pendingRequest?.takeIf { it.permissionId == requestCode } ?: return
        pendingRequest = null
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            listeners.filterIsInstance<PermissionResultListener>().forEach { it.onRequestResult(request.params) }
        }
    }
}
