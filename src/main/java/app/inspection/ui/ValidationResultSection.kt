/*
 * Renders the closing step of a PP inspection. It shows a result banner from the derived payload,
 * an optional template shortcut and the automatic note, then the issue list for a failed device,
 * the user's own note and the validation card. The buttons depend on hasResult and response.valid:
 * a valid result offers the next device and the document. Otherwise the save-and-validate button
 * stays, gated by canSave. The note field writes straight into formState.napomenaKorisnika.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ppa.PpaFormState
import app.ppa.PpaPayloadDerived
import com.veltavio.zopservis.data.ValidationResponse
import components.PrimaryButton
import components.SecondaryButton
import components.SectionCard
import components.StatusBanner

/**
 * Prikazuje rezultat validacije: osnovni status, automatsku napomenu,
 * listu grešaka i dugme "Sačuvaj i validiraj".
 */
@Composable
internal fun ValidationResultSection(
    formState: PpaFormState,
    derived: PpaPayloadDerived,
    response: ValidationResponse?,
    hasResult: Boolean,
    canSave: Boolean,
    note: String?,
    onUsePreviousTemplate: (() -> Unit)?,
    onSave: () -> Unit,
    onReview: () -> Unit,
    onViewDocument: () -> Unit,
) {
    val payload = derived.payload
    val autoNapomena = derived.automatskaNapomena
    val issueItems = derived.issueItems
    // Any rezultat other than the exact string ISPRAVNO gives the failure text and the bad tone.
    StatusBanner(
        message = if (payload.rezultat == "ISPRAVNO") {
            "Aparat je ispravan prema unetoj ček-listi."
        } else {
            "Aparat ne zadovoljava. Proveri označene stavke i dopuni napomenu."
        },
        tone = if (payload.rezultat == "ISPRAVNO") "ok" else "bad",
    )
    // The shortcut needs both a non-blank note and a callback, and either one missing hides the
    // whole card.
    if (!note.isNullOrBlank() && onUsePreviousTemplate != null) {
        SectionCard {
            TextButton(onClick = onUsePreviousTemplate) {
                Text(text = note)
            }
        }
    }
    SectionCard {
        Text(text = autoNapomena)
    }
    // The list is shown only for the exact value NEISPRAVNO, so a result that is neither string
    // gets the failure banner but no list.
    if (payload.rezultat == "NEISPRAVNO") {
        SectionCard {
            issueItems.forEach { item -> Text(text = item.toString()) }
        }
    }
    OutlinedTextField(value = formState.napomenaKorisnika.value, onValueChange = { formState.napomenaKorisnika.value = it }, label = { Text("Nula (0) mehanička tačka zapisnik i napomena") }, minLines = 3, modifier = Modifier.fillMaxWidth())
    // Passes null while hasResult is false, even if a response object exists.
    ValidationResponseCard(if (hasResult) response else null)
    // valid must be exactly true. A null response or a null valid falls to the else branch, which
    // shows the save button without the error banner.
    if (hasResult && response?.valid == true) {
        StatusBanner(message = "Sačuvano i validirano za trenutno unete podatke. Ako promeniš bilo koje polje, dugme Sačuvaj i validiraj će se ponovo pojaviti.", tone = "ok")
        PrimaryButton(text = "Pregledaj sledeći PP aparat", onClick = onReview)
        SecondaryButton(text = "Pogledaj ispravu", onClick = onViewDocument)
    } else {
        if (hasResult && response?.valid == false) {
            StatusBanner(message = "Validacija ima greške. Vrati se na označeni korak, izmeni podatke i ponovo pokreni validaciju.", tone = "bad")
        }
        PrimaryButton(
            text = "Sačuvaj i validiraj", 
            onClick = onSave, 
            enabled = canSave
        )
    }
}
