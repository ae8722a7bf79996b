/*
 * Builds the inspection entry form for either a hydrant place or a piece of equipment from one
 * immutable state, and reports every edit through onStateChange. The validation flags are worked
 * out again from the state on each recomposition. The equipment-only flags feed
 * ApparatusFormContent as inline warnings, while canSubmit re-checks the fields on its own and is
 * the only thing that enables the submit button. Which dropdown is open is held by the caller
 * through activeDropdown and its callback. InspectionFormScreen passes all its arguments straight
 * through to a content call, followed by the current composer and two zeros.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.forms.ApparatusFormContent
import app.forms.ManualEquipmentUiState
import app.forms.allowedTypes
import app.forms.areDetailsValid
import app.forms.isHvpValid
import app.forms.isHydrantValid
import app.forms.capacity
import app.forms.hvpDate
import app.forms.manufactureYear
import app.forms.manufacturer
import app.forms.mass
import app.forms.serialNumber
import app.forms.type
import alnovik.InspectionBasis
import java.time.LocalDate

@Composable
fun InspectionFormContent(
    entityType: String,
    state: ManualEquipmentUiState,
    onStateChange: (ManualEquipmentUiState) -> Unit,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    activeDropdown: String?,
    onActiveDropdownChange: (String?) -> Unit,
    submitLabel: String?,
    onSubmit: () -> Unit,
    lastEntry: ManualEquipmentUiState?,
    onCopyLast: (() -> Unit)?,
) {
    // Only the exact string HIDRANT_MESTO selects the hydrant layout; any other value, including a
    // blank one, is treated as equipment and gets every equipment check below.
    val isHydrant = entityType == "HIDRANT_MESTO"
    // Read from the system clock on every recomposition, so the upper year bound and the basis
    // follow the device date.
    val currentYear = LocalDate.now().year
    val manufactureYear = state.manufactureYear.toIntOrNull()
    // Flags a parsed year outside 1900 through the current year. Text that does not parse as an
    // integer raises no warning here, but it still blocks submit because manufactureYear is then
    // null.
    val yearOutOfRange = !isHydrant && manufactureYear != null && manufactureYear !in 1900..currentYear
    // A blank type is not flagged, so an untouched field shows no error; the match ignores case,
    // so a type typed in other letter case still counts as allowed.
    val unknownType = !isHydrant && state.type.isNotBlank() &&
        allowedTypes.none { it.equals(state.type, ignoreCase = true) }
    val detailsInvalid = !isHydrant && !areDetailsValid(state)
    // Equipment up to five years old counts as factory-new, older needs a control inspection.
    val basis = manufactureYear?.let {
        // Worked example: a difference of 5 years gives NULTI_FABRICKI and 6 gives KONTROLNO_HVP.
        // A year later than the current one gives a negative difference and so also
        // NULTI_FABRICKI, and an unparsed year leaves basis null.
        if (currentYear - it <= 5) InspectionBasis.NULTI_FABRICKI else InspectionBasis.KONTROLNO_HVP
    }
    // The HVP date is judged only once something is typed; an empty date is reported by hvpMissing
    // instead, and only when the year parses.
    val hvpInvalid = !isHydrant && state.hvpDate.isNotBlank() && !isHvpValid(state, currentYear)
    val hvpMissing = !isHydrant && manufactureYear != null && state.hvpDate.isBlank()
    // Blank, non-numeric, zero or negative capacity or mass all count as missing, because text
    // that does not parse falls back to 0.0.
    val valuesMissing = !isHydrant && (
        (state.capacity.toDoubleOrNull() ?: 0.0) <= 0.0 || (state.mass.toDoubleOrNull() ?: 0.0) <= 0.0
        )
    // Uses the same string test as isHydrant. The hydrant case depends only on isHydrantValid, and
    // none of the equipment flags above apply to it.
    val canSubmit = if (entityType == "HIDRANT_MESTO") {
        isHydrantValid(state)
    } else {
        val capacity = state.capacity.toDoubleOrNull()
        val mass = state.mass.toDoubleOrNull()
        // Repeats the checks behind the warning flags instead of reading them, and is stricter: a
        // blank type fails the case-insensitive match, serial number and manufacturer must hold
        // more than whitespace, and the year must parse and fall in range.
        allowedTypes.any { it.equals(state.type, ignoreCase = true) } &&
            state.serialNumber.trim().isNotBlank() &&
            state.manufacturer.trim().isNotBlank() &&
            manufactureYear != null && manufactureYear in 1900..currentYear &&
            capacity != null && capacity > 0.0 &&
            mass != null && mass > 0.0 &&
            areDetailsValid(state) && isHvpValid(state, currentYear)
    }

    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        InfoBanner(
            "Ako oprema nije uvedena kroz uvoz podataka, servis se ne prekida. Stavka dobija oznaku za naknadno uvođenje u internu evidenciju.",
            "info",
        )
        // The copy card appears only for equipment, and only when both a previous entry and a copy
        // handler are supplied.
        if (!isHydrant && lastEntry != null && onCopyLast != null) {
            FormCard { LastEntryCard(lastEntry, onCopyLast) }
        }
        FormCard {
            // The arguments are positional, so their order has to follow the parameter order of
            // ApparatusFormContent; swapping two Booleans would still compile but show the wrong
            // warnings.
            ApparatusFormContent(
                isHydrant,
                state,
                onStateChange,
                unknownType,
                yearOutOfRange,
                currentYear,
                detailsInvalid,
                basis,
                manufactureYear,
                hvpInvalid,
                hvpMissing,
                valuesMissing,
            )
        }
        FormCard {
            LocationFields(
                celinaOptions,
                state,
                onStateChange,
                activeDropdown,
                onActiveDropdownChange,
                pogonOptions,
                objekatOptions,
                lokacijaOptions,
                isHydrant,
            )
        }
        // Warnings never disable the button on their own; only canSubmit does. A state can
        // therefore show no warning and still be blocked, for example when the year does not
        // parse.
        SubmitButton(submitLabel, onSubmit, enabled = canSubmit)
    }
}

/**
 * [InspectionFormContent] as the QR-link screen calls it (its compiled form, with a dropdown key that
 * is never absent and an empty previous entry meaning that none was kept).
 */
@Composable
fun InspectionFormScreen(
    entityType: String,
    state: ManualEquipmentUiState,
    onStateChange: (ManualEquipmentUiState) -> Unit,
    celinaOptions: List<String>,
    pogonOptions: List<String>,
    objekatOptions: List<String>,
    lokacijaOptions: List<String>,
    activeDropdown: String,
    onActiveDropdownChange: (String) -> Unit,
    submitLabel: String,
    onSubmit: () -> Unit,
    lastEntry: ManualEquipmentUiState,
    onCopyLast: () -> Unit,
) = InspectionFormScreen.InspectionFormContent(
    entityType, state, onStateChange, celinaOptions, pogonOptions, objekatOptions, lokacijaOptions,
    activeDropdown, onActiveDropdownChange, submitLabel, onSubmit, lastEntry, onCopyLast, currentComposer, 0, 0,
)
