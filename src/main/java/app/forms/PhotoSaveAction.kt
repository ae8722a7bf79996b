@file:Suppress("UNCHECKED_CAST")

package app.forms

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.inspection4.addAndLoadPhoto
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The photo just taken for a card (kind 1): stored under its pending name, then the card's photos are
 * read back into [photos]; a failure goes to [message].
 */
class PhotoSaveAction(
    private val photoRepository: ServisPhotoRepository?,
    private val dto: ServisMobileCardDto?,
    private val name: String,
    private val uri: Uri,
    private val photos: MutableState<*>?,
    private val message: MutableState<*>?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = message as MutableState<Any?>
        runCatching { addAndLoadPhoto(photoRepository!!, dto!!, name, uri) }
            .onSuccess { (photos as MutableState<Any?>).value = it; message.value = null }
            .onFailure { if (it is CancellationException) throw it; message.value = it.message }
    }
}
