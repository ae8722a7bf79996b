/*
 * Fixed-text composable pieces for the servis screens, with the visible Serbian wording in one
 * place. The ColumnScope ones stack a semibold titleMedium heading above a muted bodySmall hint as
 * an empty-state message. The RowScope ones emit a single Text, which fits the RowScope content
 * lambda of Material 3 buttons. None of them take parameters or hold state.
 */
package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import theme.ZopColors
import theme.TextMuted

object ZopUiLambdas {
    /**
     * Shown when a list has no stavke. Both Texts go into the caller's column, so spacing and
     * alignment come from that column.
     */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun ColumnScope.ZopCardNoItemsText() { Text(text = "Još nema stavki", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Text(text = "Nastavi unosom prve stavke. Aplikacija ne bira opremu iz baze sama.", color = ZopColors.TextMuted, style = MaterialTheme.typography.bodySmall) }

    /**
     * Only the label is drawn here; the click action belongs to whatever button hosts this
     * content.
     */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.BackToDraftListButton() { Text(text = "Nazad na listu isprava") }

    /**
     * Same two-line layout as the no-items message, for an empty list of started servisi.
     */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun ColumnScope.ZopCardNoServisText() { Text(text = "Nema započetih servisa", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium); Text(text = "Kreni iz ekrana Pregled PP aparata ili Pregled hidranata. Aplikacija prikazuje i nastavlja sve započete servise.", color = ZopColors.TextMuted, style = MaterialTheme.typography.bodySmall) }

    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.BackButton() { Text(text = "Nazad") }

    /**
     * Several labels repeat the same text under separate names (Vidi, Nastavi, QR/ručno, Osveži,
     * Nazad), so changing one leaves its twin unchanged.
     */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.ViewItemButton() { Text(text = "Vidi") }

    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.ContinueItemButton() { Text(text = "Nastavi") }

    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.ScanOrManualItemButton() { Text(text = "QR/ručno") }

    /**
     * SpellCheckingInspection suppression only quiets the IDE and has no effect at runtime, so its
     * absence here changes nothing.
     */
    @Composable
    fun RowScope.ViewServisButton() { Text(text = "Vidi") }

    @Composable
    fun RowScope.ContinueServisButton() { Text(text = "Nastavi") }

    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.ScanOrManualServisButton() { Text(text = "QR/ručno") }

    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.RefreshButton() { Text(text = "Osveži") }

    @Composable
    fun RowScope.StartReviewButton() { Text(text = "Započni pregled") }

    @Composable
    fun RowScope.BackToServisButton() { Text(text = "Nazad") }

    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.RefreshServisButton() { Text(text = "Osveži") }

    @Composable
    fun RowScope.StartServisReviewButton() { Text(text = "Započni pregled") }

    @Composable
    fun RowScope.ResumeReviewButton() { Text(text = "Vrati se na započeti pregled") }

    /**
     * Used where a plain back label is needed outside the draft-list and servis variants.
     */
    @Suppress("SpellCheckingInspection")
    @Composable
    fun RowScope.BackFallbackButton() { Text(text = "Nazad") }
}
