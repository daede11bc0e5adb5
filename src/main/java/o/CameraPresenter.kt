package o

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Presenter of a camera scan screen ([ScannerHost]): the title and hint it shows, the camera
 * permission (asked for on [init]; once refused, a dialog leads to the app's settings or back),
 * the return from the settings (request code 2) and the image picked from the gallery (request
 * code 3). Subclasses start the camera in [start].
 */
abstract class CameraPresenter<H : ScannerHost>(val host: H, val title: String?, val hint: String?) {

    /** Starts the scan once the camera may be used; without the permission asks for it first. */
    fun init() {
        val permissionManager = host.cameraPermissionManager
        if (permissionManager.hasCameraPermission()) {
            start()
        } else {
            permissionManager.askForCameraPermission()
        }
    }

    /** The scan starts: its page is reported. */
    open fun start() {
        host.trackState(host.screenToken, host.transitionName)
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            start()
        } else {
            askToEnableCamera()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_SETTINGS -> if (host.cameraPermissionManager.hasCameraPermission()) start() else host.navigateBack()
            REQUEST_GALLERY -> if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data
                host.onImageLoaded(host.prepareBitmap(host.loadBitmap(data), uri), uri)
            }
        }
    }

    private fun askToEnableCamera() {
        host.trackState(host.cameraToken, host.enableTransitionName)
        host.showDialog(R.string.camera_permission_title, R.string.camera_permission_message, {
            host.trackAction(host.enableCtaToken, host.enableTransitionName)
            host.openSettings()
        }, {
            host.navigateBack()
        })
    }

    companion object {
        const val REQUEST_SETTINGS = 2
        const val REQUEST_GALLERY = 3
    }
}
