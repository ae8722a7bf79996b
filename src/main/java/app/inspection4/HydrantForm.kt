/*
 * Renders the conclusion step of a hydrant inspection. The note, the description fields, the
 * confirmation switch and the change note read and write MeasurementCard state directly, so every
 * keystroke updates the card that the save reads. The outcome of a validation, with its errors,
 * warnings and the two follow-up actions, appears only once a validation exists.
 * ConclusionStep.Content is the entry point that takes a composer and emits HydrantForm.
 */
package app.inspection4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.hydrant.measure.ConcludeInspectionAction
import app.hydrant.measure.MeasurementCard
import app.servis.workflow.ReviewStepLambda
import com.veltavio.zopservis.data.ValidationResponse
import j1.emit

/**
 * Step "4 Zaključak" of the hydrant inspection: the conclusion drawn from the measurements and the
 * equipment, the inspector's note, the description of the hydrant network, the save with
 * validation, and where to go on from there.
 */
@Composable
fun HydrantForm(
    card: MeasurementCard,
    satisfies: Boolean,
    conclusion: String?,
    validation: ValidationResponse?,
    validationCurrent: Boolean,
    measurementsValid: Boolean,
    onConclude: ConcludeInspectionAction,
    onNext: ReviewStepLambda,
    onOpenIsprava: ReviewStepLambda,
) {
    ContentBox {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Zaključak", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // The satisfies flag sets both the sentence and the banner kind, "ok" or "bad".
            WarningBanner(if (satisfies) "Hidrant ZADOVOLJAVA." else "Hidrant NE ZADOVOLJAVA.", if (satisfies) "ok" else "bad")
            // A null conclusion shows as empty text, not as a placeholder.
            Text(conclusion.orEmpty(), style = MaterialTheme.typography.bodyMedium)
            OutlinedTextField(
                card.note.value,
                { card.note.value = it },
                Modifier.fillMaxWidth(),
                label = { Text("Dodatno zapažanje servisera") },
            )
        }
    }
    ContentBox {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("Opis hidrantske mreže", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // There is one text field per label and state pair, in the collection's order, and
            // each edit writes straight into that pair's state.
            card.descriptionFields.forEach { (label, field) ->
                OutlinedTextField(field.value, { field.value = it }, Modifier.fillMaxWidth(), label = { Text(label) })
            }
            LabeledSwitch("Opis je potvrđen bez promena", null, card.confirmedUnchanged.value) { card.confirmedUnchanged.value = it }
            // The change note field is shown only while the description is not confirmed.
            // Switching the confirmation on hides the field but does not clear card.changeNote.
            if (!card.confirmedUnchanged.value) {
                OutlinedTextField(card.changeNote.value, { card.changeNote.value = it }, Modifier.fillMaxWidth(), label = { Text("Napomena o promeni") })
            }
        }
    }
    // Incomplete measurements only add this warning. The save button below stays available.
    if (!measurementsValid) WarningBanner("Merenja nisu kompletna; validacija će ih označiti kao grešku.", "warn")
    PrimaryButton("Sačuvaj i validiraj", onConclude)
    if (validation != null) {
        // If the input changed after the last validation, the pass or fail banner is replaced by a
        // notice to save again. The old errors and warnings are still listed below it.
        if (validationCurrent) {
            WarningBanner(
                if (validation.valid) "Validacija je prošla." else "Validacija je vratila greške.",
                if (validation.valid) "ok" else "bad",
            )
        } else {
            WarningBanner("Unos je menjan posle poslednje validacije; sačuvaj ponovo.", "warn")
        }
        // Each error becomes its own "bad" banner and each warning its own "warn" banner, in the
        // response's order.
        validation.errors.forEach { WarningBanner(it, "bad") }
        validation.warnings.forEach { WarningBanner(it, "warn") }
        // Both follow-up actions appear whenever a validation exists, whether it passed or is
        // stale.
        ActionButton("Pregledaj sledeći hidrant") { onNext() }
        ActionButton("Pogledaj ispravu") { onOpenIsprava() }
    }
}

/** [HydrantForm] as compiled-form code calls it. */
object ConclusionStep {
    @JvmStatic fun Content(
        card: MeasurementCard,
        satisfies: Boolean,
        conclusion: String?,
        validation: ValidationResponse?,
        validationCurrent: Boolean,
        measurementsValid: Boolean,
        onConclude: ConcludeInspectionAction,
        onNext: ReviewStepLambda,
        onOpenIsprava: ReviewStepLambda,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.emit { HydrantForm(card, satisfies, conclusion, validation, validationCurrent, measurementsValid, onConclude, onNext, onOpenIsprava) }
    }
}
