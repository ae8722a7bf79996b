package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.Composer
import j1.emit

/** One stored photo of a device: the picture, its number and the way to remove it; the row's scroll state is not needed for one photo. */
object PhotoThumbnails {
    @Composable
    fun photoThumbnail(photo: ServisPhotoLocalEntity, repository: ServisPhotoRepository, @Suppress("UNUSED_PARAMETER") listState: r0.e0_2, onDelete: b1.e1) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            app.inspection4.PhotoPreview(photo, repository)
            Text("#${photo.redniBroj} ${photo.opis.orEmpty()}".trim())
            TextButton(onClick = { onDelete(photo.localId) }) { Text("Obriši") }
        }
    }

    /** [photoThumbnail] as compiled-form code calls it. */
    @JvmStatic @JvmName("photoThumbnailCompiled") fun photoThumbnail(
        photo: ServisPhotoLocalEntity, repository: ServisPhotoRepository, listState: r0.e0_2, onDelete: b1.e1,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.emit { photoThumbnail(photo, repository, listState, onDelete) }
}
