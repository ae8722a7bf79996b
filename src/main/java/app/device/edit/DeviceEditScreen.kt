/*
 * Renders a Compose form for correcting a device's identification data, its first-service date,
 * its mass and charge limits, an optional pressure range and its place in the location hierarchy.
 * The class keeps no state of its own. Every input reads a value from PpaFormState and writes
 * edits back through that state's setters. Validity flags and parsed numbers are worked out by the
 * caller and passed into the constructor, so the screen only shows them. Saving and cancelling go
 * to the onSave and onCancel callbacks, and saveEnabled decides whether the save button can be
 * pressed.
 */
package app.device.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.inspection.ui.SectionFont
import app.inspection.ui.inspectionBasis
import app.inspection.ui.yearOfProduction
import app.inspection4.ActionButton
import app.inspection4.DateField
import app.inspection4.GroupedSelector
import app.inspection4.LabelWithDescription
import app.inspection4.OutlinedActionButton
import app.inspection4.SearchDropdown
import app.inspection4.WarningBanner
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import app.ui.FontSize
import alnovik.InspectionBasis
import java.time.LocalDate

// ── Device edit screen ────────────────────────────────────────────────────────

class DeviceEditScreen(val state: PpaFormState,
    val deviceType: String,
    val yearInvalid: Boolean,
    val currentYear: Int,
    val device: PpaIdentityDerived,
    val manufacturer: String,
    val yearRangeError: Boolean,
    val minMass: Double?, val maxMass: Double?, val minPressure: Double?, val maxPressure: Double?, val pressureLimit: Double?,
    val massNotNumeric: Boolean, val massOrderInvalid: Boolean, val hasPressure: Boolean, val pressureMin: Double?, val pressureMax: Double?, val pressureNotNumeric: Boolean, val pressureOrderInvalid: Boolean,
    val showBatchOption: Boolean, val batchEnabled: Boolean, val onSave: () -> Unit, val saveEnabled: Boolean, val onCancel: () -> Unit) {
    /**
     * Render is an extension on ColumnScope, so it must be called inside a Column, and each
     * element it emits stacks vertically in that column. Recomposition picks up new values because
     * the screen reads them from the state's value holders while it renders, not from copies made
     * earlier.
     */
    @Composable fun ColumnScope.Render() {Text("Izmena identifikacije", fontWeight = SectionFont.weight(), style = MaterialTheme.typography.titleMedium)
    Text("Ispravi podatak samo ako se stanje na terenu razlikuje od registra. Izmena ponovo aktivira dugme Sačuvaj i validiraj.", color = FontSize.secondary(), style = MaterialTheme.typography.bodySmall)
    // The text field and GroupedSelector below both write through setIdentificationNumber, so
    // either one can change oznaka (the device type).
    OutlinedTextField(value = state.oznaka.value, onValueChange = state::setIdentificationNumber, modifier = Modifier.fillMaxWidth(), label = { Text("ID post. sifra") })
    GroupedSelector(state.oznaka.value, state::setIdentificationNumber)
    LabelWithDescription("Tip uređaja", deviceType)
    OutlinedTextField(value = state.manufacturer.value, onValueChange = state::setManufacturer, modifier = Modifier.fillMaxWidth(), label = { Text("* Proizvođač ") })
    OutlinedTextField(value = state.factoryNumber.value, onValueChange = state::setFactoryNumber, modifier = Modifier.fillMaxWidth(), label = { Text("* Fabrički broj") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
    // The red outline on this field and the message below both depend on the caller's yearInvalid
    // flag, not on any check done here. The message puts currentYear into its text, so a year of
    // 2031 entered when currentYear is 2025 shows that 2025 is the limit.
    OutlinedTextField(value = state.yearOfProduction.value, onValueChange = state::setYearOfProduction, modifier = Modifier.fillMaxWidth(), label = { Text("* Godina proizvodnje") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), isError = yearInvalid)
    if (yearInvalid) {
        Text(text = "Godina proizvodnje ne može biti veća od tekuće godine (${currentYear}).", color = FontSize.error(), style = MaterialTheme.typography.bodySmall)
    }
Text("Obavezni podaci prvog servisa", fontWeight = SectionFont.weight(), style = MaterialTheme.typography.titleSmall)
    // The basis is read from the derived identity that the caller passed in, not from the text
    // typed above. A year typed into the field changes this hint only after the caller builds a
    // new PpaIdentityDerived and renders the screen again.
    val minimalBasis = device.inspectionBasis
    // This when covers NULTI_FABRICKI, KONTROLNO_HVP and null without an else, so a new InspectionBasis
    // value will not compile until it gets its own hint here.
    Text(text = when (minimalBasis) {
        InspectionBasis.NULTI_FABRICKI -> "Za aparat koji nije stariji od 5 godina obavezan je „0” fabrički pregled."
        InspectionBasis.KONTROLNO_HVP -> "Za aparat stariji od 5 godina obavezno je poslednje kontrolno HVP ispitivanje."
        null -> "Najpre upiši godinu proizvodnje da bi aplikacija odredila potreban HVP osnov."}, color = FontSize.secondary(), style = MaterialTheme.typography.bodySmall)
    // The date is also flagged while it is still empty.
    DateField(label = "${manufacturer.replaceFirstChar { it.uppercase() }} *", value = state.serviceDate.value, minYear = device.yearOfProduction ?: 1900, maxDate = LocalDate.now(), onValueChange = state::setServiceDate, modifier = Modifier.fillMaxWidth(), isError = yearRangeError || state.serviceDate.value.isBlank(), helper = "Izaberi tačan datum ili samo godinu — onako kako piše u dokumentaciji.")
    if (yearRangeError) {
        Text("Izbor mora biti od godine proizvodnje do danas.", color = FontSize.error(), style = MaterialTheme.typography.bodySmall)
    }
Text("Mase i granične vrednosti", fontWeight = SectionFont.weight(), style = MaterialTheme.typography.titleSmall)
    Text("Popuni kada podatak nije pouzdan u registru. Vrednosti se trajno čuvaju uz karticu aparata i koriste za obračun.", color = FontSize.secondary(), style = MaterialTheme.typography.bodySmall)
    // Each numeric field in this group is flagged only when its text is not blank and the parsed
    // value paired with it in the constructor is null. An empty field is therefore never flagged,
    // while text that failed to parse is. For example, typing "1,5x" gives a null parsed value,
    // and the field turns red.
    OutlinedTextField(value = state.minMass.value, onValueChange = state::setMinMass, modifier = Modifier.fillMaxWidth(), label = { Text("Minimalna masa [kg]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.minMass.value.isNotBlank() && minMass == null)
    OutlinedTextField(value = state.maxMass.value, onValueChange = state::setMaxMass, modifier = Modifier.fillMaxWidth(), label = { Text("Maksimalna masa [kg]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.maxMass.value.isNotBlank() && maxMass == null)
    OutlinedTextField(value = state.minChargeAmount.value, onValueChange = state::setMinChargeAmount, modifier = Modifier.fillMaxWidth(), label = { Text("Najmanja količina punjenja [kg]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.minChargeAmount.value.isNotBlank() && minPressure == null)
    OutlinedTextField(value = state.maxChargeAmount.value, onValueChange = state::setMaxChargeAmount, modifier = Modifier.fillMaxWidth(), label = { Text("Najveća količina punjenja [kg]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.maxChargeAmount.value.isNotBlank() && maxPressure == null)
    OutlinedTextField(value = state.maxMassAllowed.value, onValueChange = state::setMaxMassAllowed, modifier = Modifier.fillMaxWidth(), label = { Text("Najveća dozvoljena masa [kg]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.maxMassAllowed.value.isNotBlank() && pressureLimit == null)
    // The format message and the order message depend on separate flags, so both can show at once.
    // The order check compares the minimum and maximum mass; a minimum of 6 with a maximum of 4
    // shows the second message.
    if (massNotNumeric) Text("Mase moraju biti decimalni brojevi. Možeš koristiti zarez ili tačku.", color = FontSize.error(), style = MaterialTheme.typography.bodySmall)
    if (massOrderInvalid) Text("Minimalna masa ne može biti veća od maksimalne mase.", color = FontSize.error(), style = MaterialTheme.typography.bodySmall)
    // The pressure heading, its two fields and their errors are drawn only when hasPressure is
    // true. When it is false, the user cannot see or edit the pressure values on this screen.
    if (hasPressure) {
        Text("Pritisak na manometru", fontWeight = SectionFont.weight(), style = MaterialTheme.typography.titleSmall)
        Text("Vrednosti su u bar. Ako nisu popunjene, za S-A aparat se koristi standardni opseg 12–15 bar.", color = FontSize.secondary(), style = MaterialTheme.typography.bodySmall)
        // Pressure fields follow the same rule as the mass fields. Blank text is never an error,
        // and non-blank text is an error only when the caller's parsed pressureMin or pressureMax
        // is null.
        OutlinedTextField(value = state.minPressure.value, onValueChange = state::setMinPressure, modifier = Modifier.fillMaxWidth(), label = { Text("Minimalni pritisak [bar]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.minPressure.value.isNotBlank() && pressureMin == null)
        OutlinedTextField(value = state.maxPressure.value, onValueChange = state::setMaxPressure, modifier = Modifier.fillMaxWidth(), label = { Text("Maksimalni pritisak [bar]") }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal), isError = state.maxPressure.value.isNotBlank() && pressureMax == null)
        if (pressureNotNumeric) Text("Pritisci moraju biti decimalni brojevi. Možeš koristiti zarez ili tačku.", color = FontSize.error(), style = MaterialTheme.typography.bodySmall)
        if (pressureOrderInvalid) Text("Minimalni pritisak ne može biti veći od maksimalnog pritiska.", color = FontSize.error(), style = MaterialTheme.typography.bodySmall)
    }
// The batch checkbox and its explanation both sit inside this block. They appear only when the
// caller allows the option, batch editing is enabled, and the device has no pending legacy
// migration. If any of these is false, applyBatchToSiblings cannot be changed from this screen.
if (showBatchOption && batchEnabled && !device.legacyMigrationPending) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = state.applyBatchToSiblings.value, onCheckedChange = state::setApplyBatchToSiblings)
            Text("Primeni ove tehničke podatke na sve PP aparate sa istim proizvođačem, tipom i godinom proizvodnje", style = MaterialTheme.typography.bodySmall)
        }
Text("Masovna izmena se primenjuje odmah, a potvrda se obavlja u pozadini. Kriterijum: proizvođač + tip aparata + godina proizvodnje.", color = FontSize.secondary(), style = MaterialTheme.typography.bodySmall)
}
Text("Interna hijerarhija i lokacija", fontWeight = SectionFont.weight(), style = MaterialTheme.typography.titleSmall)
    // All four dropdowns read the same activeDropdownKey and write it through the same setter.
    // Each one passes its own inspectionKey string, which is what tells them apart in that shared
    // value. Each dropdown pairs its own query and suggestion list with its own record-id setter.
    SearchDropdown(label = "Celina", query = state.celinaQuery, options = state.celinaSuggestions.value, onQueryChange = state::setCelinaQuery, itemText = IdentityStringMapper.CELINA, recordId = 40, onRecordIdChange = state::setCelinaRecordId, inspectionKey = "ppa_id_celina", identificationNumber = state.activeDropdownKey.value, creatingDependentRecord = state::setActiveDropdownKey)
    SearchDropdown(label = "Pogon / radna jedinica", query = state.pogonQuery.value, options = state.pogonSuggestions.value, onQueryChange = state::setPogonQuery, itemText = IdentityStringMapper.POGON, recordId = 40, onRecordIdChange = state::setPogonRecordId, inspectionKey = "ppa_id_pogon", identificationNumber = state.activeDropdownKey.value, creatingDependentRecord = state::setActiveDropdownKey)
    SearchDropdown(label = "Objekat / predmet kontrolisanja", query = state.objekatQuery.value, options = state.objekatSuggestions.value, onQueryChange = state::setObjekatQuery, itemText = IdentityStringMapper.OBJEKAT, recordId = 40, onRecordIdChange = state::setObjekatRecordId, inspectionKey = "ppa_id_objekat", identificationNumber = state.activeDropdownKey.value, creatingDependentRecord = state::setActiveDropdownKey)
    SearchDropdown(label = "Lokacija / mesto položaja", query = state.lokacijaQuery.value, options = state.lokacijaSuggestions.value, onQueryChange = state::setLokacijaQuery, itemText = IdentityStringMapper.LOKACIJA, recordId = 40, onRecordIdChange = state::setLocationRecordId, inspectionKey = "ppa_id_lokacija", identificationNumber = state.activeDropdownKey.value, creatingDependentRecord = state::setActiveDropdownKey)
    // The error banner and the info banner are drawn independently, so both appear when both state
    // values are non-null. Neither appears when both are null.
    state.formError.value?.let { WarningBanner(it, "bad") }
state.info.value?.let { WarningBanner(it, "ok") }
    // Whether the button is enabled comes only from saveEnabled. The screen itself does not check
    // the flags above before calling onSave.
    ActionButton("Sačuvaj izmene ID i tehničke podatke", onSave, enabled = saveEnabled)
    OutlinedActionButton("Otkaži izmenu", onCancel)
}
}
