/*
 * When invoked, starts a camera capture into a fresh temp file if the CAMERA permission is
 * granted, and otherwise only requests that permission.
 */
package app.forms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.inspection4.PermissionCheck
import com.veltavio.zopservis.data.files.ServisCameraTempStorage

class ServisCameraStarter(
    private val context: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val cameraTempStorage: ServisCameraTempStorage,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val photoUri: MutableState<Uri?>
) : () -> Unit {
    override operator fun invoke() {
        if (PermissionCheck.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val uri = cameraTempStorage.createTempPhotoUri()
            // Stored before launch, so photoUri already holds the target file when the launcher's
            // result comes back.
            photoUri.value = uri
            cameraLauncher.launch(uri)
        } else {
            // Without the permission, no temp URI is created and the camera is not opened in this
            // call.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
