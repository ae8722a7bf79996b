package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.cardlist.CardListState
import app.cards.CardContentLambda
import app.cards.CardLambdas
import app.inspection.ConfirmationButtonsContent
import app.inspection.ConfirmationTextContent
import app.inspection.ZopCardContent
import app.ui.FontSize
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlinx.coroutines.delay

/**
 * The correction of a QR linked to the wrong PP aparat while its isprava is open: the wrongly
 * linked aparat, the search for the right one by at least two digits of its serial number (only
 * aparati without a QR are offered), the reason, and the confirmation before the QR moves.
 */
@Composable
fun QrCorrectionScreen(
    card: ServisMobileCardDto,
    document: String,
    localRepo: ServisLocalRepository,
    onCorrect: CardListState,
) {
    val query = remember { mutableStateOf("") }
    val reason = remember { mutableStateOf("Pogrešno izabran fabrički broj pri prvom povezivanju") }
    val selected = remember { mutableStateOf<ServisMobileCardDto?>(null) }
    val results = remember { mutableStateOf<List<ServisMobileCardDto>>(emptyList()) }
    val digits = query.value.filter { it.isDigit() }
    LaunchedEffect(digits) {
        if (digits.length < 2) {
            results.value = emptyList()
            return@LaunchedEffect
        }
        // Typing is debounced before the registry is searched.
        delay(250L)
        val found = runCatching { localRepo.searchCardsForQrLink(SmartSearchCriteria("OPREMA", digits, limit = 30), onlyWithoutQr = true) }
            .getOrDefault(emptyList())
        results.value = found.filter { it.id != card.id && TextNormalizer.matchesQuery(it.fabrickiBroj, digits) }
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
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
        if (digits.length < 2) {
            item { ConfirmationButtonsContent.serialHint(this, currentComposer, 0) }
        } else if (results.value.isEmpty()) {
            item { ConfirmationButtonsContent.notFoundNote(this, currentComposer, 0) }
        }
        items(results.value) { candidate ->
            val place = listOfNotNull(candidate.objekatNaziv, candidate.lokacija).joinToString(" / ")
            ClickableInfoRow(
                MobileCardView.buildTitle(candidate), place.ifBlank { null }, "🧯",
                FontSize.localEntryTitleSize, FontSize.localEntrySubtitleSize, Modifier,
            ) { selected.value = candidate }
        }
        item {
            OutlinedTextField(
                value = reason.value,
                onValueChange = { reason.value = it },
                label = { ConfirmationTextContent.reasonTitle(currentComposer, 0) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
    selected.value?.let { correct ->
        AlertDialog(
            onDismissRequest = { selected.value = null },
            title = { ConfirmationTextContent.confirmFixTitle(currentComposer, 0) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("QR se odvaja od:", fontWeight = FontWeight.Bold)
                    Text(MobileCardView.buildTitle(card))
                    Text("i povezuje sa:", fontWeight = FontWeight.Bold)
                    Text(MobileCardView.buildTitle(correct))
                }
            },
            confirmButton = {
                TextButton(onClick = CardContentLambda(onCorrect, correct, selected, reason, 0)) { CardLambdas.buttonContent(this, currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = { selected.value = null }) { ConfirmationButtonsContent.noButton(this, currentComposer, 0) }
            },
        )
    }
}
