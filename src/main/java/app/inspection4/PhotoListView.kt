/*
 * Shows the given photos as one horizontally scrolling row of thumbnails, 10 dp apart and
 * vertically centred. Each photo is drawn by PhotoThumbnails.photoThumbnail in list order, with
 * the same repository, scope and callbacks passed through unchanged. The row holds no state apart
 * from its remembered scroll position.
 */
package app.inspection4

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.PhotoThumbnails
import b1.e1
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import r0.e0_2

object PhotoListView {
    @Composable fun RenderPhotos(photos: List<ServisPhotoLocalEntity>, photoRepository: ServisPhotoRepository, scope: e0_2, callbacks: e1) {
        Row(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            for (photo in photos) {
                PhotoThumbnails.photoThumbnail(photo, photoRepository, scope, callbacks)
            }
        }
    }
}
