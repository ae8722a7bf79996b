/*
 * Bridges the call form that takes a composer and flags to the InspectionFormContent composable.
 * It casts the untyped arguments, emits the form inside a restart group, and registers
 * ServiceSubmitLambda as the lambda that recomposes it.
 */
package app.inspection4

import app.forms.ManualEquipmentUiState
import j1.emit

/** [InspectionFormContent] in its compiled call form; its restart lambda is [app.ppa.service.ServiceSubmitLambda] case 1. */
object InspectionFormScreen {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun InspectionFormContent(
        entityType: String, state: ManualEquipmentUiState, onStateChange: Any, celinaOptions: List<*>, pogonOptions: List<*>,
        objekatOptions: List<*>, lokacijaOptions: List<*>, activeDropdown: String, onActiveDropdownChange: (String) -> Unit,
        submitLabel: String, onSubmit: () -> Unit, lastEntry: ManualEquipmentUiState, onCopyLast: () -> Unit,
        composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) {
        // The group is opened before the emit and must be ended after it. If endRestartGroup
        // returns null, no restart lambda is registered.
        val restart = composer.startRestartGroup(-1213458917)
        restart.emit {
            // The casts are unchecked, so a list holding other types fails only when an element is
            // read. A lastEntry equal to a default ManualEquipmentUiState is passed as null, so an
            // empty earlier entry counts as none. A null dropdown id reaches
            // onActiveDropdownChange as "".
            InspectionFormContent(
                entityType, state, onStateChange as (ManualEquipmentUiState) -> Unit, celinaOptions as List<String>, pogonOptions as List<String>,
                objekatOptions as List<String>, lokacijaOptions as List<String>, activeDropdown, { onActiveDropdownChange(it.orEmpty()) },
                submitLabel, onSubmit, lastEntry.takeIf { it != ManualEquipmentUiState() }, onCopyLast,
            )
        }
        // The restart lambda receives the original uncast lists and lastEntry together with
        // changed and default, so a recomposition repeats the same conversions.
        restart.endRestartGroup()?.updateScope(
            app.ppa.service.ServiceSubmitLambda(
                entityType, state, onStateChange as (String) -> Unit, celinaOptions, pogonOptions, objekatOptions, lokacijaOptions,
                activeDropdown, onActiveDropdownChange, submitLabel, onSubmit, lastEntry, onCopyLast, changed, default,
            ),
        )
    }
}
