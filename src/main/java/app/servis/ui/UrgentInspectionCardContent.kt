/*
 * Renders the content of an overdue-inspection card from an UrgentInspectionDto. The card has a
 * header with severity and entity, a device line, the warning text, detail rows, an extra warning
 * for several expired deadlines and an optional button. isCritical picks both the header text and,
 * through urgentTitleColor, the critical or warning colour. Missing DTO fields either fall back to
 * fixed placeholder texts or are dropped from the joined lines.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.components.InfoRow
import app.format.formatDate
import app.navigation.EntityNavigator
import app.ui.AppColors
import com.veltavio.zopservis.data.UrgentInspectionDto

/**
 * Prefers entityLabel, then entityType, and gives an empty string when both are null.
 */
private fun entityTitle(dto: UrgentInspectionDto): String = dto.entityLabel ?: dto.entityType ?: ""

private fun urgentTitleColor(isCritical: Boolean): Color = if (isCritical) AppColors.Critical else AppColors.Warning

@Composable
fun ColumnScope.UrgentInspectionCardContent(
    dto: UrgentInspectionDto,
    isCritical: Boolean,
    showAction: Boolean,
    navigator: EntityNavigator,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = if (isCritical) "HITNO" else "UPOZORENJE",
            color = urgentTitleColor(isCritical),
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = entityTitle(dto),
            style = MaterialTheme.typography.labelMedium,
        )
    }
    // Device line: mark, type and serial number, whichever are present
    val device = listOfNotNull(
        dto.oznaka,
        dto.tip,
        dto.serialNumber?.let { "br. $it" },
    ).joinToString(" \u2022 ")
    // When oznaka, tip and serialNumber are all null, the join gives "" and the generic label is
    // shown. With oznaka "A1" and serial "7" the line reads "A1 • br. 7".
    Text(
        text = if (device.isBlank()) "Uređaj" else device,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
    Text(
        text = dto.upozorenje ?: "Rok pregleda zahteva pažnju.",
        color = urgentTitleColor(isCritical),
    )
    // Only the exact code "HVP" gets the transport wording. Any other value, null included, shows
    // the periodic inspection text.
    InfoRow(
        "Tip pregleda",
        if (dto.inspectionType == "HVP") "HVP \u2014 transport u servis" else "Periodični pregled / servis",
    )
    InfoRow("Rok", formatDate(dto.dueAt))
    // Zero, negative or null overdue days pass null as the value. For example, 0 passes null and 5
    // gives "5 dana".
    InfoRow("Kašnjenje", dto.overdueDays?.takeIf { it > 0 }?.let { "$it dana" })
    // Null parts are skipped, so the separator never doubles. When all three are null, the value
    // is an empty string.
    InfoRow(
        "Lokacija",
        listOfNotNull(dto.plant, dto.objectName, dto.lokacija).joinToString(" / "),
    )
    // A null count is treated as zero, so this warning appears only when two or more deadlines
    // have expired at once.
    if ((dto.expiredDeadlines ?: 0) > 1) {
        Text(
            text = "Upozorenje: istovremeno kasni ${dto.expiredDeadlines} rokova za ovaj uređaj.",
            color = AppColors.Critical,
            fontWeight = FontWeight.Bold,
        )
    }
    // showAction lets the caller hide the button. When the button is shown, it passes the whole
    // DTO to navigator.onOpen.
    if (showAction) {
        Button(
            onClick = { navigator.onOpen(dto) },
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
        ) {
            Text("Nastavi inspekciju")
        }
    }
}
