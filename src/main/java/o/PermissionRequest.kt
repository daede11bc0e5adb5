package o

/**
 * A runtime permission an action waits for: the activity asks for [permission] under [requestCode]
 * and, once the answer is in, calls [onGranted] or [onDenied] with itself as the action runner.
 * A null permission is one the app does not know: nothing is asked.
 */
abstract class PermissionRequest(val permission: String?) {

    val requestCode: Int get() = REQUEST_CODE

    abstract fun onGranted(handler: ScreenListener)

    abstract fun onDenied(handler: ScreenListener)

    companion object {
        // Apart from the contacts selector's request (11111).
        const val REQUEST_CODE = 11112
    }
}

// The permission action (model "ActionPermission") under the name the action activity gives it.
typealias ActionPermission = AustraliaBsbParser.Result
