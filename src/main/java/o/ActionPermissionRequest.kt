package o

import android.Manifest

/**
 * The Android permission comes from the action's permission type and may be null.
 */
class ActionPermissionRequest(val result: Action.Permission) : PermissionRequest(permissionFor(result)) {

    override fun onGranted(handler: ActionHandler) {
        handler.handle(result.primary)
    }

    override fun onDenied(handler: ActionHandler) {
        // Without a fallback the primary action is used
        handler.handle(result.fallback ?: result.primary)
    }

    companion object {
        /**
         * Unknown types map to null; the storage key has no slash, unlike the others.
         */
        fun permissionFor(result: Action.Permission) = when(result.permissionType) {
            "permissionType/camera" -> Manifest.permission.CAMERA
            "permissionType/readContacts" -> Manifest.permission.READ_CONTACTS
            "permissionType/location" -> Manifest.permission.ACCESS_FINE_LOCATION
            "permissionTypeWriteExternalStorage" -> Manifest.permission.WRITE_EXTERNAL_STORAGE
            else -> null
        }
    }
}
