package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.photo.ServisPhoto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

/**
 * Under the device's photos ([app.servis.ui.EquipmentPhotosCardContent] draws them with the message and the
 * delete): the choice of a photo to replace.
 */
@Composable
fun PhotoList(
    photos: List<ServisPhoto>,
    @Suppress("UNUSED_PARAMETER") error: String?,
    @Suppress("UNUSED_PARAMETER") photoRepo: ServisPhotoRepository,
    onReplace: (ServisPhoto) -> Unit,
    @Suppress("UNUSED_PARAMETER") onDelete: (ServisPhoto) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        photos.forEach { photo -> TextButton(onClick = { onReplace(photo) }) { Text("Zameni #${photo.redniBroj}") } }
    }
}
