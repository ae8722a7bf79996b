/*
 * Shows the manual equipment-creation form and wires its submit action to a flow object built from
 * the current link, query and location filters. Form state and dropdown state are owned by the
 * caller and flow in and out through the value and callback pairs.
 */
package app.inspection.ui

import androidx.compose.runtime.Composable
import app.forms.ManualEquipmentUiState
import app.inspection4.InspectionFormScreen
import app.search.TemplateSaver
import app.servis.workflow.QrActionHandler
import servis.ui.ServisFlowLambda2

@Composable
internal fun EntityCreateSection(
    entityType: String,
    linkId: String,
    linkCode: String,
    query: String,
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
    activeDropdown: String,
    onActiveDropdownChange: (String) -> Unit,
    previousTemplate: ManualEquipmentUiState,
    onUsePreviousPpaTemplate: () -> Unit,
    templateSaver: TemplateSaver,
    handler: QrActionHandler
) {
    InspectionFormScreen(
        entityType,
        manualState,
        onManualStateChange,
        celinaOptions,
        pogonOptions,
        objekatOptions,
        lokacijaOptions,
        activeDropdown,
        onActiveDropdownChange,
        "Kreiraj opremu i poveži QR",
        {
            // A new ServisFlowLambda2 is built each time this action runs, so it sees the manual
            // state and filters captured by the latest composition; the query, link and filter
            // values reach only this object, not the form.
            ServisFlowLambda2(
                manualState,
                entityType,
                templateSaver,
                handler,
                query,
                linkCode,
                linkId,
                celinaFilter,
                pogonFilter,
                objekatFilter,
                lokacijaFilter
            ).invoke()
        },
        previousTemplate,
        onUsePreviousPpaTemplate
    )
}
