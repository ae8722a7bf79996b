package app.inspection4

import android.net.Uri
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.files.ServisCameraTempStorage
import com.veltavio.zopservis.data.photo.ServisPhoto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

// The photo store under the names the photo picker calls it by.

/** The photos of the device [entityType]/[id], oldest first. */
suspend fun ServisPhotoRepository.list(entityType: String?, id: String?): List<ServisPhoto> =
    photosFor(ServisMobileCardDto(entityType = entityType, id = id))

/** Stores the picture at [uri] as a photo of [card], described by [category]. */
suspend fun ServisPhotoRepository.upload(card: ServisMobileCardDto, uri: Uri, category: String): ServisPhoto =
    addPhoto(card, uri.lastPathSegment ?: "fotografija.jpg", uri, category)

/** Puts the picture at [uri] in place of [photo]. */
suspend fun ServisPhotoRepository.replace(photo: ServisPhoto, uri: Uri): ServisPhoto? = replacePhoto(photo.localId, uri)

/** Removes [photo] from the history of its device. */
suspend fun ServisPhotoRepository.delete(photo: ServisPhoto) = deletePhoto(photo.localId)

/** A new file for the camera to write its picture to. */
fun ServisCameraTempStorage.createImageUri(): Uri = createTempPhotoUri()
