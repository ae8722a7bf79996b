/*
 * Renders the manual form for adding a new PP aparat or hydrant during a NO QR service, and
 * connects its save button to a ServisSaveAction. The composable picks the button label from
 * isHydrant and builds the save action from the form state, the four location filters and the
 * context. It then hands everything to ManualEquipmentForm. renderAddDeviceForm takes the same
 * values untyped, casts the callbacks and option lists, and emits the composable inside a restart
 * group. It registers a ServisFormHost built from those arguments as the scope update, and the
 * second top-level overload only forwards its arguments to it.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import j1.emit
import app.forms.ManualEquipmentUiState
import app.search.ServisFormHost
import app.search.TemplateSaver
import app.servis.ui.ServisActionLambda2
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
    // ServisSaveAction also receives isHydrant on its own, so the label and the saved kind both
    // follow this one flag.
    val saveLabel = if (isHydrant) "Dodaj novi hidrant i nastavi pregled" else "Dodaj novi PP aparat i nastavi pregled"
    val resumeNote = "Servis je nastavljen ručnim SmartSearch izborom iz registra."
    // The new card is built and the service resumes with it (the fixed note stands in for a
    // missing one); the PP aparat's form is kept as the template of the next entry.
    val saveAction = ServisSaveAction(manualState, isHydrant, templateSaver, entityType, context ?: NoQrContext(qrNapomena = resumeNote), servis, celinaFilter, pogonFilter, objekatFilter, lokacijaFilter)
    // lokacijaFallback is passed as activeDropdown, so the form opens whichever dropdown that
    // string names. The four location filters reach only the save action, not the form, and
    // manualState2 with its callback offers the previous entry as a template.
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

/**
 * The new-entry form of the manual search in compiled form: [AddDeviceSection] (its four location levels picked
 * from the loaded options); its restart lambda is [ServisFormHost].
 */
internal object AddDeviceSection {
    /**
     * The casts are unchecked: neither the list element types nor the callback parameter types are
     * verified here, so callers must pass String lists and matching functions.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun renderAddDeviceForm(
        title: String, readOnly: Boolean, servis: ManualEquipmentUiState, onTypeChange: Function1<*, *>,
        firstLabel: String, secondLabel: String, thirdLabel: String, fourthLabel: String,
        firstOptions: List<*>, secondOptions: List<*>, thirdOptions: List<*>, fourthOptions: List<*>,
        selectedValue: String?, onValueChange: (String) -> Unit, context: NoQrContext, template: ManualEquipmentUiState,
        onSave: () -> Unit, templateSaver: TemplateSaver, saveCallback: CardPickedAction,
        composer: j1.Composer, changed: Int,
    ) {
        // startRestartGroup and endRestartGroup bracket the emitted content. The safe call later
        // skips updateScope whenever endRestartGroup returns null.
        val restart = composer.startRestartGroup(1207959552)
        restart.emit {
            // The inner dropdown callback may receive null but onValueChange takes a non-null
            // String, so null is turned into an empty string before forwarding.
            AddDeviceSection(
                title, readOnly, servis, onTypeChange as (ManualEquipmentUiState) -> Unit, firstLabel, secondLabel, thirdLabel, fourthLabel,
                firstOptions as List<String>, secondOptions as List<String>, thirdOptions as List<String>, fourthOptions as List<String>,
                selectedValue, { onValueChange(it.orEmpty()) }, context, template, onSave, templateSaver, saveCallback,
            )
        }
        // The host is built from the same arguments plus changed. Here the selected value becomes
        // an empty string when null, onTypeChange is cast to (String?) -> Unit, and saveCallback
        // is cast to ServisActionLambda2.
        restart.endRestartGroup()?.updateScope(
            ServisFormHost(
                title, readOnly, servis, onTypeChange as (String?) -> Unit, firstLabel, secondLabel, thirdLabel, fourthLabel,
                firstOptions as List<String>, secondOptions as List<String>, thirdOptions as List<String>, fourthOptions as List<String>,
                selectedValue.orEmpty(), onValueChange, context, template, onSave, templateSaver, saveCallback as ServisActionLambda2, changed,
            ),
        )
    }
}

/** [AddDeviceSection] as compiled-form code calls it: [AddDeviceSection.renderAddDeviceForm]. */
internal fun AddDeviceSection(
    entityType: String,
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
    context: NoQrContext,
    manualState2: ManualEquipmentUiState,
    onUsePreviousPpaTemplate: () -> Unit,
    templateSaver: TemplateSaver,
    servis: CardPickedAction,
    composer: j1.Composer,
    changed: Int,
) = AddDeviceSection.renderAddDeviceForm(
    entityType, isHydrant, manualState, onManualStateChange, celinaFilter, pogonFilter, objekatFilter, lokacijaFilter,
    celinaOptions, pogonOptions, objekatOptions, lokacijaOptions, lokacijaFallback, onActiveDropdownChange, context, manualState2,
    onUsePreviousPpaTemplate, templateSaver, servis, composer, changed,
)
