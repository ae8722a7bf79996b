/*
 * Builds the lazy list of the QR correction screen. The list shows the linked card, a
 * serial-number field, the found candidates, a reason field and a back button. The query, reason
 * and selection live in states owned by the caller. This list only reads and writes them, and the
 * search that fills items runs outside it.
 */
package app.inspection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.inspection.ui.cardSummary
import app.inspection4.ClickableInfoRow
import app.inspection4.ComposeWidgets
import app.inspection4.MobileCardView
import app.ui.FontSize
import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * The list of the QR correction screen (servis.ui.ServisScreenContent mode 1): the wrongly linked
 * aparat, the serial number query, the free aparati found ([items]), the reason and the way back.
 * A tap on a found aparat puts it in [selected], which opens the confirmation.
 */
@Suppress("UNCHECKED_CAST")
class InspectionListContent(
    private val items: List<*>,
    private val card: ServisMobileCardDto,
    private val document: String,
    query: MutableState<*>,
    reason: MutableState<*>,
    selected: MutableState<*>,
    private val onBack: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * The states arrive untyped and are cast once here, so the list reads and writes them as typed
     * values.
     */
    private val query = query as MutableState<String>
    private val reason = reason as MutableState<String>
    private val selected = selected as MutableState<ServisMobileCardDto?>

    override fun invoke(scope: LazyListScope) = with(scope) {
        // Only digits count toward the two-digit minimum: "1-2" gives "12" and passes, while "A1"
        // gives "1" and shows the hint.
        val digits = query.value.filter { it.isDigit() }
        item { ConfirmationButtonsContent.fixNote(this, currentComposer, 0) }
        item { ZopCardContent(card, document, 1)(this, currentComposer, 0) }
        item { ConfirmationButtonsContent.replaceNote(this, currentComposer, 0) }
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                OutlinedTextField(
                    value = query.value,
                    onValueChange = { query.value = it },
                    label = { ConfirmationTextContent.serialTitle(currentComposer, 0) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth(),
                )
                ConfirmationTextContent.filterHint(currentComposer, 0)
            }
        }
        // The not-found note needs at least two digits and no items. With fewer digits only the
        // hint shows, and any items already held are still listed.
        if (digits.length < 2) {
            item { ConfirmationButtonsContent.serialHint(this, currentComposer, 0) }
        } else if (items.isEmpty()) {
            item { ConfirmationButtonsContent.notFoundNote(this, currentComposer, 0) }
        }
        // Each tap overwrites the previous selection with the tapped candidate.
        items(items as List<ServisMobileCardDto>) { candidate ->
            ClickableInfoRow(
                MobileCardView.buildTitle(candidate), cardSummary(candidate), "🧯",
                FontSize.localEntryTitleSize, FontSize.localEntrySubtitleSize, Modifier,
            ) { selected.value = candidate }
        }
        // The reason is kept as typed, with no trimming or length check here.
        item {
            OutlinedTextField(
                value = reason.value,
                onValueChange = { reason.value = it },
                label = { ConfirmationTextContent.reasonTitle(currentComposer, 0) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // The back button is the last item, after the reason field.
        item { ComposeWidgets.OutlinedActionButton("Nazad", onBack) }
    }
}

/** The confirmation dialog's title ("Potvrda ispravke QR veze"). */
object InspectionStyles {
    /**
     * Holds confirmFixTitle, which the confirmation dialog uses as its title.
     */
    @JvmField val defaultColors = ConfirmationTextContent.confirmFixTitle
}
