package app.components

import androidx.compose.runtime.Composable
import app.inspection4.PhotoListView
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.Composer
import j1.emit

/** The stored photos of a device in one scrolling row, oldest first ([PhotoListView.RenderPhotos]). */
object PhotoLists {
    @Composable
    fun photoList(photos: List<*>, repository: ServisPhotoRepository, listState: r0.e0_2, onDelete: b1.e1) {
        PhotoListView.RenderPhotos(photos.filterIsInstance<ServisPhotoLocalEntity>(), repository, listState, onDelete)
    }

    /** [photoList] as compiled-form code calls it. */
    @JvmStatic @JvmName("photoListCompiled") fun photoList(
        photos: List<*>, repository: ServisPhotoRepository, listState: r0.e0_2, onDelete: b1.e1,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = composer.emit { photoList(photos, repository, listState, onDelete) }
}
