package app.inspection4

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.FontSize
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.db.ServisPhotoLocalEntity
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.emit
import kotlinx.coroutines.launch

/** The photos of the inspected item: the ones kept for it, and one more picked from the phone. */
object PhotoPicker {
    @Composable
    fun Panel(dto: ServisMobileCardDto, kontrolisanjeId: String?, photoRepo: ServisPhotoRepository) {
        val scope = rememberCoroutineScope()
        val photos = remember(dto.entityType, dto.id) { mutableStateOf(emptyList<ServisPhotoLocalEntity>()) }
        val error = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(dto.entityType, dto.id) { photos.value = runCatching { photoRepo.photosFor(dto) }.getOrDefault(emptyList()) }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) scope.launch {
                runCatching {
                    photoRepo.addPhoto(dto, "hidrant_${System.currentTimeMillis()}.jpg", uri, kontrolisanjeId?.let { "Kontrolisanje $it" })
                    photos.value = photoRepo.photosFor(dto)
                }.onFailure { error.value = it.message ?: "Fotografija nije sačuvana." }
            }
        }
        ContentBox {
            Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("Fotografije hidranta", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                if (photos.value.isEmpty()) {
                    Text("Nema sačuvanih fotografija.", color = FontSize.secondaryText, style = MaterialTheme.typography.bodySmall)
                }
                photos.value.forEach { Text("${it.redniBroj}. ${it.fileName}", style = MaterialTheme.typography.bodySmall) }
                error.value?.let { WarningBanner(it, "bad") }
                ActionButton("Dodaj fotografiju") { picker.launch("image/*") }
            }
        }
    }

    /** Compiled-form call of [Panel]. */
    @JvmStatic fun Content(dto: ServisMobileCardDto, kontrolisanjeId: String?, photoRepo: ServisPhotoRepository, composer: Composer, changed: Int) {
        composer.emit { Panel(dto, kontrolisanjeId, photoRepo) }
    }
}
