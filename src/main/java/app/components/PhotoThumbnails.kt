package app.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.Composer
import j1.emit

/** One stored photo of a device: the picture, its number and the way to remove it; the row's scroll state is not needed for one photo. */
object PhotoThumbnails {
    @Composable
    fun photoThumbnail(photo: ServisPhotoLocalEntity, repository: ServisPhotoRepository, @Suppress("UNUSED_PARAMETER") listState: r0.e0_2, onDelete: b1.e1) {
        val path = repository.absolutePath(photo)
        val bitmap = remember(path, photo.updatedAt) { runCatching { BitmapFactory.decodeFile(path) }.getOrNull() }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            val frame = Modifier.size(96.dp).clip(RoundedCornerShape(12.dp))
            if (bitmap != null) {
                Image(bitmap.asImageBitmap(), contentDescription = "Fotografija ${photo.redniBroj}", modifier = frame, contentScale = ContentScale.Crop)
            } else {
                Box(frame.background(Color(0xFFDDE3EA)))
            }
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
