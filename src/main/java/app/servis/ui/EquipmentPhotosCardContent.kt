/*
 * Draws an equipment item's photo card in the caller's column: a hint, the photo actions, an
 * optional status banner, then either the photo list or an empty-list note.
 */
package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.inspection4.EquipmentFields as EquipmentPhotoActions
import app.inspection4.PhotosHint as PhotoHint
import app.components.PhotoLists.photoList as PhotoList
import app.components.StatusBanner
import app.model.EquipmentDetails
import app.ui.AppColors
import com.veltavio.zopservis.data.photo.ServisPhotoRepository

/**
 * The launcher, list and image states come from the caller, so the action row and the photo list
 * keep them across recompositions.
 */
@Composable
fun ColumnScope.EquipmentPhotosCardContent(
    equipment: EquipmentDetails,
    launcherState: s0.d0_2,
    photoMessage: String?,
    photos: List<Any>,
    repository: ServisPhotoRepository,
    listState: r0.e0_2,
    imageState: b1.e1,
) {
    PhotoHint()
    EquipmentPhotoActions(equipment, launcherState)
    // A null message shows no banner; the error check runs on the lowercased text, so "Greška"
    // also counts as a failure.
    if (photoMessage != null) {
        // Messages mentioning an error are shown as failures, the rest as info
        val kind = if (photoMessage.lowercase().contains("greška")) "bad" else "info"
        StatusBanner(photoMessage, kind)
    }
    // An empty list shows a hint instead of the photo list.
    if (photos.isEmpty()) {
        Text(
            text = "Nema dodatih fotografija za ovu opremu.",
            color = AppColors.TextMuted,
            style = MaterialTheme.typography.bodySmall,
        )
    } else {
        PhotoList(photos, repository, listState, imageState)
    }
}
