package app.inspection.ui

import androidx.compose.runtime.Composable
import j1.emit
import app.forms.ManualEquipmentUiState
import app.search.TemplateSaver
import app.search.ServisSaveAction
import cards.CardPickedAction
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
    servis: CardPickedAction,
) {
    // The label depends only on isHydrant, not on entityType.
    val saveLabel = if (isHydrant) "Dodaj novi hidrant i nastavi pregled" else "Dodaj novi PP aparat i nastavi pregled"
    val resumeNote = "Servis je nastavljen ručnim SmartSearch izborom iz registra."
    // The new card is built and the service resumes with it (the fixed note stands in for a
    // missing one); the PP aparat's form is kept as the template of the next entry.
    val saveAction = ServisSaveAction(manualState, isHydrant, templateSaver, entityType, context ?: NoQrContext(qrNapomena = resumeNote), servis, celinaFilter, pogonFilter, objekatFilter, lokacijaFilter)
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

/** [AddDeviceSection] as compiled-form code calls it. */
@Suppress("UNCHECKED_CAST")
internal fun AddDeviceSection(
    entityType: String?,
    isHydrant: Boolean,
    manualState: ManualEquipmentUiState,
    onManualStateChange: (Any?) -> Unit,
    celinaFilter: String,
    pogonFilter: String,
    objekatFilter: String,
    lokacijaFilter: String,
    celinaOptions: List<*>,
    pogonOptions: List<*>,
    objekatOptions: List<*>,
    lokacijaOptions: List<*>,
    lokacijaFallback: String?,
    onActiveDropdownChange: (String) -> Unit,
    context: NoQrContext?,
    manualState2: ManualEquipmentUiState?,
    onUsePreviousPpaTemplate: () -> Unit,
    templateSaver: TemplateSaver,
    servis: CardPickedAction,
    composer: j1.Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) = composer.emit {
    AddDeviceSection(
        entityType ?: "OPREMA", isHydrant, manualState, onManualStateChange, celinaFilter, pogonFilter, objekatFilter, lokacijaFilter,
        celinaOptions as List<String>, pogonOptions as List<String>, objekatOptions as List<String>, lokacijaOptions as List<String>,
        lokacijaFallback, { onActiveDropdownChange(it.orEmpty()) }, context, manualState2, onUsePreviousPpaTemplate, templateSaver, servis,
    )
}
