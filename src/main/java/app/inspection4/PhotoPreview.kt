package app.inspection4

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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

/** A stored photo of a device as a small picture (a grey frame when its file can't be read). */
@Composable
fun PhotoPreview(photo: ServisPhotoLocalEntity, repository: ServisPhotoRepository) {
    val path = repository.absolutePath(photo)
    val bitmap = remember(path, photo.updatedAt) { runCatching { BitmapFactory.decodeFile(path) }.getOrNull() }
    val frame = Modifier.size(96.dp).clip(RoundedCornerShape(12.dp))
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = "Fotografija ${photo.redniBroj}", modifier = frame, contentScale = ContentScale.Crop)
    } else {
        Box(frame.background(Color(0xFFDDE3EA)))
    }
}
