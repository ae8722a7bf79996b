/*
 * Shows the photos attached to a card and lets the user add one from the camera or the gallery, or
 * replace an existing one. The list is loaded from ServisPhotoRepository whenever the card's
 * entity type or id changes. Each add or replace runs in a coroutine and then reloads the whole
 * list, and any exception becomes errorMessage. Taking a photo first checks the camera permission
 * and requests it if needed, then creates a temporary URI that is stored before the camera opens.
 */
package app.inspection4

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.cardui.CardCallbacks
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.files.ServisCameraTempStorage
import com.veltavio.zopservis.data.photo.ServisPhoto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.launch

@Composable
fun PhotoPicker(card: ServisMobileCardDto, category: String, photoRepo: ServisPhotoRepository) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val cameraTempStorage = remember { ServisCameraTempStorage(context) }
    val entityType = card.entityType
    val id = card.id
    // Keyed on entityType and id, so another card starts with an empty list until the effect below
    // loads its photos.
    val photos = remember(entityType, id) { mutableStateOf(emptyList<ServisPhoto>()) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Holds the photo picked for replacement across the document picker round trip, since the
    // picker result carries only the new URI.
    val replaceTarget = remember { mutableStateOf<ServisPhoto?>(null) }
    // TakePicture reports only success, so the URI the camera wrote to is kept here for the result
    // callback.
    val pendingCameraUri = remember { mutableStateOf<Uri?>(null) }
    LaunchedEffect(card.entityType, card.id) {
        photos.value = photoRepo.list(card.entityType, card.id)
    }
    // A null URI means the user cancelled the picker, and nothing happens.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            scope.launch {
                try {
                    photoRepo.upload(card, uri, category)
                    photos.value = photoRepo.list(card.entityType, card.id)
                } catch (e: Exception) {
                    // On failure the shown list stays as it was. An exception without a message
                    // still shows an error.
                    errorMessage.value = e.message ?: e.toString()
                }
            }
        }
    }
    val replaceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val target = replaceTarget.value
        // Both the chosen document and the remembered target are needed, and if either is missing
        // the replace is skipped.
        if (uri != null && target != null) {
            scope.launch {
                try {
                    photoRepo.replace(target, uri)
                    photos.value = photoRepo.list(card.entityType, card.id)
                } catch (e: Exception) {
                    errorMessage.value = e.message ?: e.toString()
                }
            }
        }
    }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val uri = pendingCameraUri.value
        // success is false when the camera was cancelled or failed, and then the temporary image
        // is not uploaded.
        if (success && uri != null) {
            scope.launch {
                try {
                    photoRepo.upload(card, uri, category)
                    photos.value = photoRepo.list(card.entityType, card.id)
                } catch (e: Exception) {
                    errorMessage.value = e.message ?: e.toString()
                }
            }
        }
    }
    // Once the camera permission is granted, the photo is taken right away.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            val uri = cameraTempStorage.createImageUri()
            pendingCameraUri.value = uri
            cameraLauncher.launch(uri)
        } else {
            errorMessage.value = "Pristup kameri nije dozvoljen"
        }
    }
    PhotosScreen(
        photos.value,
        errorMessage.value,
        photoRepo,
        {
            // The permission is checked on every tap. When it is already granted the camera opens
            // directly; otherwise permissionLauncher's result handler opens it after the grant.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                val uri = cameraTempStorage.createImageUri()
                pendingCameraUri.value = uri
                cameraLauncher.launch(uri)
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        },
        { galleryLauncher.launch("image/*") },
        { photo: ServisPhoto ->
            replaceTarget.value = photo
            replaceLauncher.launch(arrayOf("image/*"))
        },
        { photo: ServisPhoto ->
            CardCallbacks(scope, photoRepo, card, photos, errorMessage, 5).invoke(photo.localId)
        },
    )
}
