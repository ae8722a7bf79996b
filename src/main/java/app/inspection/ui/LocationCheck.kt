package app.inspection.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat

/** Asks for the location permissions that are not granted yet; nothing when all are. */
fun requestLocationPermissions(launcher: ActivityResultLauncher<Any?>, permissions: Array<String>, context: Context) {
    val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isNotEmpty()) launcher.launch(missing.toTypedArray())
}

/**
 * With location switched off on the phone, the location settings are opened first (the
 * permissions are asked for on the way back); otherwise the permissions are asked for at once.
 */
fun startLocationCheck(
    settingsLauncher: ActivityResultLauncher<Any?>,
    context: Context,
    permissionLauncher: ActivityResultLauncher<Any?>,
    permissions: Array<String>,
) {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    if (manager != null && !manager.isLocationEnabled) {
        val settings = PendingIntent.getActivity(
            context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE,
        )
        settingsLauncher.launch(IntentSenderRequest.Builder(settings).build())
        return
    }
    requestLocationPermissions(permissionLauncher, permissions, context)
}
