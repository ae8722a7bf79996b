/*
 * Renders the editable body of one equipment record, for either a hydrant or a portable
 * extinguisher, inside the caller's Column. It holds no state of its own. Each field shows a value
 * from the ManualEquipmentUiState passed in, and on edit it hands onChange a copy with just that
 * property replaced, so the caller must store that copy and pass it back for the edit to appear.
 * Every error flag, hint flag, the current year and the production year come from the caller, and
 * here they only switch red messages and field highlighting. ApparatusFormValidator is consulted
 * for hydrant type acceptance, whether pressure fields apply and the expected total mass.
 */
package app.forms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text

import androidx.compose.runtime.Composable

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import alnovik.InspectionBasis

import app.ui.AppColors

import app.inspection4.ApparatusTypeSelectionGroup
import app.inspection4.CarbonUnits
import app.inspection4.DateFieldEditor
import app.inspection4.HydrantTypeSelectionGroup

/**
 * As an extension on ColumnScope it can only be called inside a Column, and its texts and fields
 * stack vertically in the order they are emitted.
 */
@Composable
fun ColumnScope.ApparatusFormContent(
    isHydrant: Boolean,
    apparatus: ManualEquipmentUiState,
    onChange: (ManualEquipmentUiState) -> Unit,
    showTypeError: Boolean,
    showYearError: Boolean,
    currentYear: Int,
    showPressureError: Boolean,
    inspectionType: InspectionBasis?,
    productionYear: Int?,
    yearRangeError: Boolean,
    partialDateHint: Boolean,
    showMassError: Boolean,
) {
    Text(
        text = "Osnovni podaci za ispravu",
        fontWeight = FontWeight.Black,
        style = MaterialTheme.typography.titleMedium,
    )
    // The instruction line switches on isHydrant, matching which branch of fields follows it.
    Text(
        text = if (isHydrant) {
            "Za hidrant je obavezan tip hidranta i oznaka/broj."
        } else {
            "Za PP aparat su obavezni identitet, podaci sa boce i dokumentovani HVP osnov."
        },
        color = AppColors.InkSoft,
        style = MaterialTheme.typography.bodySmall,
    )
    // The hydrant branch shows only the type picker, an optional hint and the label field.
    if (isHydrant) {
        HydrantTypeSelectionGroup(
            selectedValue = apparatus.tipHidranta,
            onSelected = { value -> onChange(apparatus.copy(tipHidranta = value)) },
        )
        // The hint appears only for a filled-in type that matches none of the standard ones.
        if (!apparatus.tipHidranta.isBlank() &&
            !ApparatusFormValidator.isHydrantTypeAccepted(apparatus) &&
            ApparatusFormValidator.allowedTypes.none { it.equals(apparatus.tipHidranta, ignoreCase = true) }
        ) {
            Text(
                text = "Izaberi tip hidranta iz standardne liste: PH, NH ili ZH.",
                color = AppColors.Danger,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        OutlinedTextField(
            value = apparatus.oznaka,
            onValueChange = { value -> onChange(apparatus.copy(oznaka = value)) },
            label = { Text("Oznaka / broj hidranta") },
            placeholder = { Text("npr. H-01") },
            modifier = Modifier.fillMaxWidth(),
        )
        // Returning here ends the composable for hydrants, so none of the extinguisher fields
        // below are emitted for them.
        return
    }

    ApparatusTypeSelectionGroup(
        selectedValue = apparatus.apparatusType,
        onSelected = { value -> onChange(apparatus.copy(apparatusType = value)) },
    )
    // Echoes the chosen extinguisher type once one is set; an empty type shows nothing.
    if (!apparatus.apparatusType.isBlank()) {
        Text(
            text = "Izabrani tip: ${apparatus.apparatusType}",
            color = AppColors.Accent,
            style = MaterialTheme.typography.titleSmall,
        )
    }
    // The type error is decided by the caller, independently of the echo above, so both can appear
    // at once.
    if (showTypeError) {
        Text(
            text = "Izaberi tip iz standardne liste.",
            color = AppColors.Danger,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    OutlinedTextField(
        value = apparatus.manufacturer,
        onValueChange = { value -> onChange(apparatus.copy(manufacturer = value)) },
        label = { Text("Proizvođač") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        modifier = Modifier.fillMaxWidth(),
    )
    // Writes to the same oznaka property the hydrant branch uses, so switching between hydrant and
    // extinguisher keeps whatever label was already entered.
    OutlinedTextField(
        value = apparatus.oznaka,
        onValueChange = { value -> onChange(apparatus.copy(oznaka = value)) },
        label = { Text("Model / oznaka") },
        modifier = Modifier.fillMaxWidth(),
    )
    // The range check happens in the caller; this field only reflects showYearError, and the
    // message below quotes currentYear as the upper bound.
    OutlinedTextField(
        value = apparatus.manufactureYear,
        onValueChange = { value -> onChange(apparatus.copy(manufactureYear = value)) },
        label = { Text("Godina proizvodnje") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        isError = showYearError,
        modifier = Modifier.fillMaxWidth(),
    )
    if (showYearError) {
        Text(
            text = "Godina proizvodnje mora biti između 1900. i $currentYear.",
            color = AppColors.Danger,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    // Pressure inputs appear only for types the validator marks as having a gauge; for other types
    // any min/max text already in the state stays untouched and unseen.
    if (ApparatusFormValidator.showsOperatingPressure(apparatus.apparatusType)) {
        Text(
            text = "Radni pritisak aparata sa manometrom",
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = "Opciono unesite dozvoljeni min/max opseg sa manometra ili dokumentacije. Ako oba polja ostanu prazna, koristi se standardni opseg 12–15 bar.",
            color = AppColors.InkSoft,
            style = MaterialTheme.typography.bodySmall,
        )
        // Both pressure fields share showPressureError, so a rule about the pair, such as only one
        // being filled or min above max, highlights both together.
        OutlinedTextField(
            value = apparatus.minPressure,
            onValueChange = { value -> onChange(apparatus.copy(minPressure = value)) },
            label = { Text("Dozvoljeni min pritisak (bar)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = showPressureError,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = apparatus.maxPressure,
            onValueChange = { value -> onChange(apparatus.copy(maxPressure = value)) },
            label = { Text("Dozvoljeni max pritisak (bar)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = showPressureError,
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (showPressureError) {
            Text(
                text = "Unesite oba pritiska ili ostavite oba prazna; minimalni ne sme biti veći od maksimalnog.",
                color = AppColors.Danger,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    // Used as an expression, this when must cover every InspectionBasis value plus null, so a new
    // basis value would need its own arm here.
    val dateLabel = when (inspectionType) {
        InspectionBasis.NULTI_FABRICKI -> "Prvi „0” fabrički pregled"
        InspectionBasis.KONTROLNO_HVP -> "Poslednje kontrolno HVP ispitivanje"
        null -> "HVP osnov"
    }
    // minimumYear falls back to 1900 when no production year is known; with productionYear 2018
    // the picker starts at 2018. Either the range error or the partial-date hint turns the field
    // red.
    DateFieldEditor(
        label = "$dateLabel *",
        value = apparatus.inspectionDate,
        minimumYear = productionYear ?: 1900,
        onValueChange = { value -> onChange(apparatus.copy(inspectionDate = value)) },
        isError = yearRangeError || partialDateHint,
        supportingText = when {
            // The null case is checked first; the else arm can only be KONTROLNO_HVP, the one
            // value left after the exhaustive when above.
            inspectionType == null -> "Najpre izaberi godinu proizvodnje."
            inspectionType == InspectionBasis.NULTI_FABRICKI ->
                "Za aparat koji nije stariji od 5 godina obavezan je „0” fabrički pregled. Ako dokumentacija sadrži samo godinu, izaberi samo godinu."
            else ->
                "Za aparat stariji od 5 godina obavezan je poslednji kontrolni HVP. Ako dokumentacija sadrži samo godinu, izaberi samo godinu."
        },
        modifier = Modifier.fillMaxWidth(),
    )
    // The range error takes precedence over the partial-date hint, so at most one of the two
    // messages appears.
    if (yearRangeError) {
        Text(
            text = "Izbor mora biti od godine proizvodnje do danas.",
            color = AppColors.Danger,
            style = MaterialTheme.typography.bodySmall,
        )
    } else if (partialDateHint) {
        Text(
            text = "Izaberi tačan datum ili samo godinu iz dokumentacije.",
            color = AppColors.Danger,
            style = MaterialTheme.typography.bodySmall,
        )
    }

    // The two mass fields split the row equally through weight(1f).
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Blank input is not flagged, while text that does not parse to a positive Double is. For
        // example, "abc" becomes 0.0 and "-1" stays negative, so both show an error, while "2.5"
        // passes.
        OutlinedTextField(
            value = apparatus.emptyMass,
            onValueChange = { value -> onChange(apparatus.copy(emptyMass = value)) },
            label = { Text("Masa prazne boce (kg)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = !apparatus.emptyMass.isBlank() && (apparatus.emptyMass.toDoubleOrNull() ?: 0.0) <= 0.0,
            modifier = Modifier.weight(1f),
        )
        OutlinedTextField(
            value = apparatus.chargeMass,
            onValueChange = { value -> onChange(apparatus.copy(chargeMass = value)) },
            label = { Text("Punjenje po boci (kg)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = !apparatus.chargeMass.isBlank() && (apparatus.chargeMass.toDoubleOrNull() ?: 0.0) <= 0.0,
            modifier = Modifier.weight(1f),
        )
    }
    // Since the inline checks never flag blank input, this caller-supplied flag is the only place
    // here where an empty mass can be shown as an error.
    if (showMassError) {
        Text(
            text = "Masa prazne boce i nazivna količina punjenja su obavezni pozitivni brojevi.",
            color = AppColors.Danger,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // The expected-mass line appears only when plannedTotalMass yields a value, which is converted
    // to Double before CarbonUnits formats it.
    val plannedMass = ApparatusFormValidator.plannedTotalMass(apparatus.emptyMass, apparatus.chargeMass)
    if (plannedMass != null) {
        Text(
            text = "Očekivana ukupna masa: ${CarbonUnits.formatMass(plannedMass.toDouble())} kg. Za naknadnu internu evidenciju dopuniti i dozvoljeni min/max opseg kada postoji.",
            color = AppColors.InkSoft,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    // The serial number closes the extinguisher fields.
    OutlinedTextField(
        value = apparatus.fabrickiBroj,
        onValueChange = { value -> onChange(apparatus.copy(fabrickiBroj = value)) },
        label = { Text("Oznaka aparata / serijski broj") },
        modifier = Modifier.fillMaxWidth(),
    )
}
