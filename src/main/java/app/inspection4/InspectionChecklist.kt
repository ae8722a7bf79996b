/*
 * Renders one card's equipment checklist as switches that write straight back into the card.
 * Warnings about validity and compliance surround the switches, and a button leads on to the
 * conclusion step.
 */
package app.inspection4

import androidx.compose.runtime.Composable
import inspection.ApparatusCard
import j1.emit

@Composable
fun InspectionChecklist(card: ApparatusCard, valid: Boolean, locationType: String, compliant: Boolean, onNext: () -> Unit) {
    if (!valid) WarningBanner("Oprema ne može biti određena dok tip hidranta nije PH, NH ili ZH.", "bad")
    ContentBox { EquipmentHeader(locationType, card) }
    // An item that has no entry in checks() is shown as unchecked.
    card.checkItems().forEach { item ->
        LabeledSwitch(
            label = item.label,
            subtitle = "potrebno ${item.requiredQuantity} kom",
            checked = card.checks()[item.token] == true,
            onCheckedChange = { value: Boolean -> card.setChecked(item, value) }
        )
    }
    // The cabinet and access switch appears only when locationType is exactly ZIDNI.
    if (locationType == "ZIDNI") LabeledSwitch(
        label = "Orman i pristup",
        subtitle = "vrata, pristup, vidljivost",
        checked = card.isValidFlagA(),
        onCheckedChange = { value: Boolean -> card.setValidFlagA(value) }
    )
    LabeledSwitch(
        label = "Oznaka hidranta",
        subtitle = "čitljiva oznaka i položaj",
        checked = card.isValidFlagB(),
        onCheckedChange = { value: Boolean -> card.setValidFlagB(value) }
    )
    // Uses the compliant value the caller passed in, since nothing here recomputes it from the
    // switches.
    if (!compliant) WarningBanner("Neusaglašenost je evidentna na opremi hidranta. Dopuni napomenu u zaključku.", "bad")
    ActionButton("Dalje: zaključak", onNext)
}

/** [InspectionChecklist] as compiled-form code calls it. */
object InspectionChecklist {
    /**
     * Forwards to the composable and turns a null locationType into an empty string, which hides
     * the cabinet switch.
     */
    @JvmStatic fun Content(card: ApparatusCard, valid: Boolean, locationType: String?, compliant: Boolean, onNext: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        composer.emit { InspectionChecklist(card, valid, locationType.orEmpty(), compliant, onNext) }
    }
}
