/*
 * Turns a manually entered template into a new field card and hands that card to the save
 * callback. invoke first fills blank location fields from the constructor fallbacks and supplies a
 * default note, then stores that template unless told to skip. Next it builds either an OPREMA
 * card with type, charge, mass and pressure data, or a HIDRANT_MESTO card. Each card gets a random
 * LOCAL code and a details map flagged for import into the internal register. Finally the card
 * goes to saveCallback together with an amended context.
 */
package app.search

import app.forms.ManualEquipmentUiState
import app.forms.chargeKg
import app.forms.copy
import app.forms.emptyMassKg
import app.forms.hvpDate
import app.forms.hydrantType
import app.forms.kind
import app.forms.label
import app.forms.location
import app.forms.maxPressureBar
import app.forms.minPressureBar
import app.forms.model
import app.forms.note
import app.forms.objectName
import app.forms.plant
import app.forms.position
import app.forms.productionYear
import app.forms.serialNumber
import app.forms.unit
import app.forms.buildWarningMessage
import app.forms.calculateTotalChargeKg
import app.forms.firstNonBlank
import app.forms.isSpecialCode
import app.forms.trimToNull
import cards.CardPickedAction
import com.veltavio.zopservis.data.NoQrContext
import com.veltavio.zopservis.data.ServisMobileCardDto
import alnovik.AlnoVikService
import java.time.LocalDate
import java.util.UUID

internal class ServisSaveAction(
    private val template: ManualEquipmentUiState,
    private val skipSave: Boolean,
    private val templateSaver: TemplateSaver,
    private val entityType: String,
    private val context: NoQrContext,
    private val saveCallback: CardPickedAction,
    private val fallbackUnitName: String,
    private val fallbackSerial: String,
    private val fallbackLocation: String,
    private val fallbackCode: String,
) : Function0<Unit> {
    override fun invoke() {
        val m = template
        // Blank means empty or whitespace only, so a unit of "  " is replaced by fallbackUnitName.
        // The next three lines fill plant from fallbackSerial, objectName from fallbackLocation
        // and location from fallbackCode in the same way.
        val unitName = if (m.unit.isBlank()) fallbackUnitName else m.unit
        val serial = if (m.plant.isBlank()) fallbackSerial else m.plant
        val faultLocation = if (m.objectName.isBlank()) fallbackLocation else m.objectName
        val locationCode = if (m.location.isBlank()) fallbackCode else m.location
        val fieldNote = if (m.note.isBlank()) "Servis je nastavljen ručnim SmartSearch izborom iz registra." else m.note
        val templateWithContext = m.copy(
            unit = unitName,
            plant = serial,
            objectName = faultLocation,
            location = locationCode,
            note = fieldNote,
        )
        // The template is stored only when skipSave is false, and before the card is built; the
        // card and callback below run in either case.
        if (!skipSave) templateSaver(templateWithContext)
        val code = templateWithContext.kind
        // Only the exact string "HIDRANT_MESTO" picks the hydrant branch; anything else, including
        // an empty or lower-case type, builds an OPREMA card.
        val local = if (entityType == "HIDRANT_MESTO") "HIDRANT_MESTO" else "OPREMA"
        // A fresh UUID on each call gives every card its own code, "LOCAL-OPREMA-" followed by a
        // random id. The warning is built from the same kind and the filled-in note.
        val warningCode = "LOCAL-$local-${UUID.randomUUID()}"
        val warning = buildWarningMessage(local, templateWithContext.note)
        val server = if (local == "OPREMA") {
            val equipmentType = firstNonBlank(template.label, template.serialNumber)
            val powder = code.trim()
            val gas = template.model.trim()
            val identity = template.serialNumber.trim()
            // Parsing is lenient. "2019" gives 2019, while "2019." or "" gives null. For masses,
            // "4.5" parses but "4,5" gives null, which leaves that slot empty instead of failing.
            val manufacture = template.productionYear.toIntOrNull()
            val mass = template.emptyMassKg.toDoubleOrNull()
            val pressure = template.minPressureBar.toDoubleOrNull()
            // The minimum pressure is kept only when it parses and isSpecialCode(kind) is true, so
            // "12" with a code that is not special still yields null. The details map applies the
            // same check through takeIf.
            val effectiveMin = if (pressure == null || !isSpecialCode(code)) null else pressure
            val chargeQuantity = template.chargeKg.toDoubleOrNull()
            val testPressure = template.maxPressureBar.toDoubleOrNull()
            val effectiveTest = if (testPressure == null || !isSpecialCode(code)) null else testPressure

            // Arguments are positional; the null slots are the constructor's defaulted fields.
            val equipmentDto = ServisMobileCardDto(
                "OPREMA",
                warningCode,
                null,
                equipmentType,
                null,
                "PPA",
                powder,
                null,
                gas,
                identity,
                manufacture,
                null,
                null,
                null,
                mass,
                null,
                null,
                effectiveMin,
                effectiveTest,
                trimToNull(templateWithContext.unit),
                trimToNull(templateWithContext.plant),
                null,
                trimToNull(templateWithContext.objectName),
                trimToNull(templateWithContext.location),
                null,
                "NOVO_TERENSKI",
                null,
                null,
                null,
                null,
                mapOf(
                    "izvor" to "ANDROID_TERENSKI_UNOS",
                    "masaPrazneBoceKg" to mass,
                    "kolicinaPunjenjaKg" to chargeQuantity,
                    "minPritisakManometraBar" to template.minPressureBar.toDoubleOrNull().takeIf { isSpecialCode(code) },
                    "maxPritisakManometraBar" to template.maxPressureBar.toDoubleOrNull().takeIf { isSpecialCode(code) },
                    "ocekivanaUkupnaMasaKg" to calculateTotalChargeKg(template.emptyMassKg, template.chargeKg),
                    "potrebnoUvestiUInternuEvidenciju" to true,
                    "napomena" to warning,
                ),
            )

            // The value returned here, not equipmentDto itself, becomes server, so the callback
            // receives whatever withHvpDetails makes of the raw hvpDate and today's date.
            AlnoVikService.withHvpDetails(
                card = equipmentDto,
                rawValue = template.hvpDate,
                date = LocalDate.now(),
            )
        } else {
            // The project number gets its own UUID, separate from warningCode, so a hydrant card
            // carries two unrelated random ids.
            val projectNumber = "LOCAL-HIDRANTSKA_MREZA-${UUID.randomUUID()}"
            val type = template.label.trim()
            // This reads the fallback-filled copy, so the constructor fallbacks are tried before
            // the fixed description text at the end.
            val description = firstNonBlank(
                templateWithContext.objectName,
                templateWithContext.plant,
                templateWithContext.unit,
                "Ručno dodata hidrantska mreža",
            )
            val protectedObject = template.hydrantType.trim()
            // Unlike the OPREMA card, this one fills the position slot and leaves every
            // measurement slot null. Its details map carries only the source, the import flag and
            // the warning.
            ServisMobileCardDto(
                "HIDRANT_MESTO",
                warningCode,
                projectNumber,
                type,
                description,
                protectedObject,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                trimToNull(templateWithContext.unit),
                trimToNull(templateWithContext.plant),
                null,
                trimToNull(templateWithContext.objectName),
                trimToNull(templateWithContext.location),
                trimToNull(templateWithContext.position),
                "NOVO_TERENSKI",
                null,
                null,
                null,
                null,
                mapOf(
                    "izvor" to "ANDROID_TERENSKI_UNOS",
                    "potrebnoUvestiUInternuEvidenciju" to true,
                    "napomena" to warning,
                ),
            )
        }
        // The amended context takes six positional values; the last is looked up under napomena,
        // the key where both branches put the warning text.
        saveCallback(
            server,
            context.copy(
                "RUCNI_UNOS_NOVE_OPREME_BEZ_QR",
                "NOVA_OPREMA_NIJE_U_REGISTRU",
                "NOVA_OPREMA_BEZ_QR",
                "TERENSKI_UNOS_OPREME",
                "UVESTI_U_INTERNU_EVIDENCIJU",
                server.detalji["napomena"]?.toString(),
            ),
        )
    }
}
