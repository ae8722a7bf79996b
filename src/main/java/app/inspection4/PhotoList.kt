package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.components.PhotoLists
import com.veltavio.zopservis.data.photo.ServisPhoto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import theme.SecondaryText

/**
 * The photos of a device under its capture buttons: the last failure, the stored photos (a note
 * while there are none), and the choice of a photo to replace.
 */
@Composable
fun PhotoList(
    photos: List<ServisPhoto>,
    error: String?,
    photoRepo: ServisPhotoRepository,
    onReplace: (ServisPhoto) -> Unit,
    onDelete: (ServisPhoto) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (error != null) WarningBanner(error, "bad")
        if (photos.isEmpty()) {
            Text("Nema dodatih fotografija za ovu opremu.", color = SecondaryText, style = MaterialTheme.typography.bodySmall)
        } else {
            PhotoLists.photoList(photos, photoRepo, rememberLazyListState()) { id -> photos.firstOrNull { it.localId == id }?.let(onDelete) }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                photos.forEach { photo -> TextButton(onClick = { onReplace(photo) }) { Text("Zameni #${photo.redniBroj}") } }
            }
        }
    }
}
