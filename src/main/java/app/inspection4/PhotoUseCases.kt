/*
 * Wraps each photo change for a card in one suspend call. The call applies the change through the
 * repository and then returns the card's reloaded photo list. If the change throws, the exception
 * propagates and no list is returned.
 */
package app.inspection4

import android.net.Uri
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.photo.ServisPhoto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import java.io.IOException
import java.security.NoSuchAlgorithmException

// UseCase: dodaj fotografiju i odmah vrati osvežen spisak.
@Throws(IOException::class, NoSuchAlgorithmException::class)
suspend fun addAndLoadPhoto(
    repository: ServisPhotoRepository,
    dto: ServisMobileCardDto,
    fileName: String,
    uri: Uri,
): List<ServisPhoto> {
    repository.addPhoto(dto, fileName, uri)
    return repository.photosFor(dto)
}

// UseCase: dodaj vise fotografija pa vrati osvezen spisak.
@Throws(IOException::class, NoSuchAlgorithmException::class)
suspend fun addPhotos(
    repository: ServisPhotoRepository,
    dto: ServisMobileCardDto,
    fileName: String,
    uris: List<Uri>,
): List<ServisPhoto> {
    // URIs are added one at a time under the same fileName. An empty list only reloads, and a
    // failure partway keeps the additions made before it.
    uris.forEach { uri -> repository.addPhoto(dto, fileName, uri) }
    return repository.photosFor(dto)
}

// UseCase: zameni odabranu fotografiju.
@Throws(IOException::class, NoSuchAlgorithmException::class)
suspend fun replaceAndLoadPhoto(
    repository: ServisPhotoRepository,
    dto: ServisMobileCardDto,
    fileName: String,
    uri: Uri,
): List<ServisPhoto> {
    // Only fileName identifies the photo, and dto is used just for the reload.
    repository.replacePhoto(fileName, uri)
    return repository.photosFor(dto)
}

// UseCase: obrisi odabranu fotografiju.
suspend fun deleteAndLoadPhoto(
    repository: ServisPhotoRepository,
    dto: ServisMobileCardDto,
    fileName: String,
): List<ServisPhoto> {
    repository.deletePhoto(fileName)
    return repository.photosFor(dto)
}
