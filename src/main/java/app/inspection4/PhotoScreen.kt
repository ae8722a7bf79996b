/*
 * Lays out the equipment photo screen: a shared photo card, a list for choosing a photo to
 * replace, two capture buttons, and a heading with hint text. The composables only route the
 * camera, storage, replace and delete callbacks they are given. PhotoScreen takes loosely typed
 * arguments and registers itself to be re-run with the same arguments on recomposition.
 */
package app.inspection4

import com.veltavio.zopservis.data.photo.ServisPhoto
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.rememberLazyListState
import app.servis.ui.EquipmentPhotosCardContent
import j1.emit
import j1.asFunction
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import theme.SecondaryText

@Composable
fun PhotosScreen(
    photos: List<ServisPhoto>,
    compactLayout: String?,
    photoRepo: ServisPhotoRepository,
    cameraStarter: () -> Unit,
    photoStore: () -> Unit,
    lazyFactory: (ServisPhoto) -> Unit,
    onSecondaryBack: (ServisPhoto) -> Unit,
) {
    ContentBox(Modifier) {
        // The card reports a photo id, which is matched against localId. Only a photo that is
        // found reaches onSecondaryBack, so an unknown id does nothing.
        Column { EquipmentPhotosCardContent(cameraStarter, photoStore, compactLayout, photos, photoRepo, rememberLazyListState()) { id: Any? -> photos.firstOrNull { it.localId == id }?.let(onSecondaryBack) } }
        // The card's photo section above; PhotoList adds the choice of a photo to replace.
        PhotoList(photos, compactLayout, photoRepo, lazyFactory, onSecondaryBack)
    }
}

/**
 * cameraStarter fires from the filled button and photoStore from the outlined one.
 */
@Composable
fun EquipmentFields(cameraStarter: () -> Unit, photoStore: () -> Unit) {
    // Both buttons take weight 1f, so they split the row width equally with an 8dp gap between
    // them.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = cameraStarter, modifier = Modifier.weight(1f), shape = RoundedCornerShape(14.dp)) {
            Text("Fotografacija\noznake")
        }
        OutlinedButton(onClick = photoStore, modifier = Modifier.weight(1f), shape = RoundedCornerShape(14.dp)) {
            Text("Fotografacija\nhidranta")
        }
    }
}

/**
 * A static heading and hint that read no state.
 */
@Composable
fun PhotosHint() {
    Text("Fotografije opreme", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
    Text("Fotografije ostaju povezane sa ovom opremom i čine deo istorije pregleda i servisa.", color = SecondaryText, style = MaterialTheme.typography.bodySmall)
}

/** [PhotosHint] in compiled form, as its restart lambda ([app.forms.ManualEquipmentContent]) calls it: (changed, composer). */
fun PhotosHint(@Suppress("UNUSED_PARAMETER") changed: Int, composer: androidx.compose.runtime.Composer) = composer.emit { PhotosHint() }

/** [PhotosScreen] in compiled form; its restart lambda is [app.search.ServisActionLambda] variant 3 (the delete is [app.cardui.CardCallbacks]). */
fun PhotoScreen(
    photos: List<*>, message: String, photoRepo: ServisPhotoRepository, cameraStarter: forms.PhotoCaptureController,
    photoStore: photolist.PhotoListState, onReplace: photosheet.PhotoSheetState, onDelete: app.cardui.CardCallbacks,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    // Opens a restart group under a fixed key, and the group is closed at the end of this
    // function.
    val restart = composer.startRestartGroup(1436271437)
    // Elements of photos that are not ServisPhoto are dropped, and message is passed on as
    // compactLayout.
    restart.emit { PhotosScreen(photos.filterIsInstance<ServisPhoto>(), message, photoRepo, cameraStarter, photoStore, onReplace) { onDelete(it) } }
    // endRestartGroup returns null when nothing read here can trigger recomposition. Otherwise the
    // scope gets a lambda that holds every argument, so a restart re-runs this call with the same
    // values.
    restart.endRestartGroup()?.updateScope(app.search.ServisActionLambda(photos, message, photoRepo, cameraStarter, photoStore, onReplace, onDelete, changed).asFunction())
}
