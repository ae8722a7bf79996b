package app.servis.support

import app.inspection4.deleteAndLoadPhoto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.photo.ServisPhoto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

/** A serial number matches when its digits hold the typed [digits]. */
fun matchesFabrickiBroj(fabrickiBroj: String?, digits: String): Boolean =
    fabrickiBroj.orEmpty().filter { it.isDigit() }.contains(digits)

/** Removes the photo [photoId] from the history of [dto] and gives the photos that remain. */
suspend fun deleteServisPhoto(repository: ServisPhotoRepository, dto: ServisMobileCardDto, photoId: String): List<ServisPhoto> =
    deleteAndLoadPhoto(repository, dto, photoId)
