/*
 * Renders report rows and table cells for inspection results. renderRowsByType checks the row type
 * and hands the rows to one of two wrappers. Each wrapper places the same checklist content inside
 * a ContentBox and differs only in the variant number it passes. The remaining functions draw a
 * bordered fixed-width text cell and a full-width section title card.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.inspection.ui2.InspectionChecklistContent
import app.inspection4.ContentBox
import app.inspection4.cellBorder

@Composable
internal fun renderRowsByType(type: String, rows: List<Any>) {
    // Only the exact string "HIDRANT_MESTO" selects the hydrant layout. Any other type, including
    // an empty string, falls through to the other layout.
    if (type == "HIDRANT_MESTO") renderHydrantRows(rows) else renderOtherRows(rows)
}

@Composable
internal fun renderOtherRows(rows: List<Any>) {
    ContentBox {
        // Variant 1 is used for every type except "HIDRANT_MESTO".
        InspectionChecklistContent(variant = 1, rows = rows)
    }
}

@Composable
internal fun renderHydrantRows(rows: List<Any>) {
    ContentBox {
        // Variant 0 is used only for the "HIDRANT_MESTO" type.
        InspectionChecklistContent(variant = 0, rows = rows)
    }
}

@Composable
internal fun renderColoredText(value: String, width: Dp, active: Boolean = false) {
    // This works like renderLabelText but sets no background. Its active minimum height is 62 dp
    // instead of 58 dp, and it uses uniform 4 dp padding.
    Box(
        modifier = Modifier
            .width(width)
            .heightIn(min = if (active) 62.dp else 44.dp)
            .cellBorder(1.dp, MaterialTheme.colorScheme.outline)
            .padding(4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value,
            fontWeight = if (active) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = if (active) MaterialTheme.typography.labelSmall else MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
internal fun renderSectionTitle(value: String) {
    // The top padding of 10 dp is larger than the bottom padding of 4 dp, so each title sits
    // closer to the content it introduces.
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 4.dp)
    ) {
        Text(text = value)
    }
}
