/*
 * Lets the user choose between OPREMA and HIDRANT_MESTO, then start a manual or QR-scan entry for
 * that choice. EquipmentScreen holds the selected type as remembered state. EntityTypeSelector
 * only reports chip taps, and ManualChoiceCard decides at tap time which action to run from the
 * type it is given. The InspectionScreens object offers the same selector and tile row as static
 * calls that take a composer and a changed value and pass the composable to composer.emit.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.EntryAction
import app.theme.TileAccent
import app.theme.TileBackground
import androidx.compose.runtime.Composer
import j1.emit

@Composable
fun EquipmentScreen(
    onBack: () -> Unit,
    onManualOprema: EntryAction?,
    onManualHidrant: EntryAction?,
    onImportExcelServis: () -> Unit,
    onImportExcelObjekti: () -> Unit,
    onScanOprema: EntryAction?,
    onScanHidrant: EntryAction?,
) {
    // Entity type chosen on this screen; starts with equipment.
    var entityType by remember { mutableStateOf("OPREMA") }
    ScreenScaffold {
        // Writing the selection back here recomposes the card below with the other manual branch
        // and scan action.
        EntityTypeSelector(entityType) { entityType = it }
        // Both manual actions are forwarded, but only the scan action that matches the current
        // type is. A null action leaves its tile tappable, but tapping it does nothing.
        ManualChoiceCard(
            entityType,
            onManualOprema,
            onManualHidrant,
            if (entityType == "OPREMA") onScanOprema else onScanHidrant,
        )
        // The Excel imports and back navigation do not depend on the selected type.
        EquipmentActions(onBack, onImportExcelServis, onImportExcelObjekti)
    }
}

@Composable
fun ManualChoiceCard(
    entityType: String,
    onManualOprema: EntryAction?,
    onManualHidrant: EntryAction?,
    onScan: EntryAction?,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Any type other than HIDRANT_MESTO, OPREMA included, runs the equipment action.
        ChoiceTile(
            "Ručni izbor",
            "rad bez QR koda uz obaveznu napomenu",
            "✎",
            TileBackground,
            TileAccent,
            Modifier.weight(1f),
            onClick = {
                if (entityType == "HIDRANT_MESTO") onManualHidrant?.invoke() else onManualOprema?.invoke()
            },
        )
        ChoiceTile(
            "Skeniraj QR",
            "nalepnica na opremi ili hidrantu",
            "▦",
            TileBackground,
            TileAccent,
            Modifier.weight(1f),
            onClick = { onScan?.invoke() },
        )
    }
}

@Composable
fun EntityTypeSelector(selected: String, onSelected: (String) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A selected value that matches neither string leaves both chips unselected.
        FilterChip(
            selected = selected == "OPREMA",
            onClick = { onSelected("OPREMA") },
            label = { Text("Oprema") },
        )
        FilterChip(
            selected = selected == "HIDRANT_MESTO",
            onClick = { onSelected("HIDRANT_MESTO") },
            label = { Text("Hidrantsko mesto") },
        )
    }
}

/** The compiled-form calls of this file's selector and entry tiles (the caller passes the composer). */
object InspectionScreens {
    /**
     * The changed value is accepted but never read; drawing the selector is left to composer.emit.
     */
    @JvmStatic fun EntityTypeSelector(selected: String, onSelected: (String) -> Unit, composer: Composer, changed: Int) =
        composer.emit { app.inspection4.EntityTypeSelector(selected, onSelected) }

    /** The area of a servis (PP aparati or hidrantska mesta): the same chips as [EntityTypeSelector]. */
    @JvmStatic fun AreaSelector(selected: String, onSelected: (String) -> Unit, composer: Composer, changed: Int) =
        EntityTypeSelector(selected, onSelected, composer, changed)

    /**
     * Takes a scan action the caller has already chosen, whereas EquipmentScreen picks one from
     * the type.
     */
    @JvmStatic fun EntryFlowButtons(entityType: String, onManualOprema: EntryAction?, onManualHidrant: EntryAction?, onScan: EntryAction?, composer: Composer, changed: Int) =
        composer.emit { ManualChoiceCard(entityType, onManualOprema, onManualHidrant, onScan) }
}
