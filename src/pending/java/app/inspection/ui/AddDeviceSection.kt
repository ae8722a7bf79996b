package app.inspection.ui

import androidx.compose.runtime.Composable
import app.forms.ManualEquipmentUiState
import app.search.TemplateSaver
import app.search.ServisFormHost
import com.veltavio.zopservis.data.NoQrContext
import components.ManualEquipmentForm

/**
 * Prikazuje formu za dodavanje novog aparata ili hidranta u sklopu NO QR servisa.
 */
@Composable
internal fun AddDeviceSection(
    entityType: String,
    isHydrant: Boolean,
    manualState: ManualEquipmentUiState,
    onManualStateChange: (ManualEquipmentUiState) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    lokacijaFilter: String,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    lokacijaFallback: String?,
    onActiveDropdownChange: (String?) -> Unit,
    context: NoQrContext?,
    manualState2: ManualEquipmentUiState?,
    onUsePreviousPpaTemplate: () -> Unit,
    templateSaver: TemplateSaver,
    servis: ServisFormHost,
) {
    // The label depends only on isHydrant, not on entityType.
    val saveLabel = if (isHydrant) "Dodaj novi hidrant i nastavi pregled" else "Dodaj novi PP aparat i nastavi pregled"
    val resumeNote = "Servis je nastavljen ručnim SmartSearch izborom iz registra."
    // The template is saved before the service resumes with the fixed note. If save throws, resume
    // is never reached.
    val saveAction = {
        templateSaver.save(entityType, manualState, isHydrant, context, celinaFilter, pogonFilter, objekatFilter, lokacijaFilter)
        servis.resume(resumeNote)
    }
    // activeDropdown receives lokacijaFallback. The four filter values are not passed to the form
    // and are used only when saving.
    ManualEquipmentForm(
        entityType = entityType,
        state = manualState,
        onChange = onManualStateChange,
        celinaOptions = celinaOptions,
        pogonOptions = pogonOptions,
        objekatOptions = objekatOptions,
        lokacijaOptions = lokacijaOptions,
        activeDropdown = lokacijaFallback,
        onActiveDropdownChange = onActiveDropdownChange,
        saveLabel = saveLabel,
        onSaveAndContinue = saveAction,
        templateState = manualState2,
        onUsePreviousTemplate = onUsePreviousPpaTemplate
    )
}
