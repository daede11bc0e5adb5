/*
 * Wraps an ActionPermission as a permission request: the permission type string picks the Android
 * permission to ask for, and the outcome sends one of the action's follow-up actions to the
 * ScreenListener.
 */
package o

import android.Manifest

class ActionPermissionRequest(val action: ActionPermission) : PermissionRequest(permissionFor(action)) {

    override fun onGranted(handler: ScreenListener) {
        handler.handleAction(action.allowAction)
    }

    override fun onDenied(handler: ScreenListener) {
        // Without a fallback the primary action is used
        handler.handleAction(action.denyAction ?: action.allowAction)
    }

    companion object {
        /**
         * Unrecognized permission type strings map to null, which goes straight to the
         * PermissionRequest constructor.
         */
        fun permissionFor(result: ActionPermission) = when(result.permissionType) {
            "permissionType/camera" -> Manifest.permission.CAMERA
            "permissionType/readContacts" -> Manifest.permission.READ_CONTACTS
            "permissionType/location" -> Manifest.permission.ACCESS_FINE_LOCATION
            "permissionTypeWriteExternalStorage" -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            else -> null
        }
    }
}
