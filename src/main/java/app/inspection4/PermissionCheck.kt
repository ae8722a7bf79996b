package app.inspection4

/** Whether a permission is granted (`ContextCompat.checkSelfPermission`), under the name the camera starter uses. */
typealias PermissionCheck = androidx.core.content.ContextCompat
