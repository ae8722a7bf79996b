/*
 * Builds the consumption and completion section of a service form from one update request. Text
 * field edits go through RequestFieldUpdater, which passes a changed copy of the request to
 * onUpdate. The summary and the list of missing items are both derived from the same request on
 * each invoke. The finish button appears only when nothing is missing, and the HVP failure button
 * appears only for the HVP control service type.
 */
package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import g1.h
import g1.l
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.widgets.InfoRow
import app.widgets.PrimaryButton
import app.widgets.SecondaryButton
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

class CompletionCardContent(
    val request: PpaServiceUpdateRequest,
    val onSave: () -> Unit,
    val onFinish: () -> Unit,
    val onHvpFail: () -> Unit,
    val onUpdate: (PpaServiceUpdateRequest) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, composer: Composer, p3: Int) {
        val h = composer.consume(LocalTypography).h

        Text(
            text = "Potrošnja i završetak",
            fontWeight = FontWeight.Q,
            style = h,
            composer = composer,
            changed = 196614,
            changed1 = 0,
            mask = 65502,
        )

        // Selector 0 writes the consumed agent field, and selector 1 below writes the note.
        ServiceTextField("Utrošak gasa / praha / sredstva", request.utrosakSredstvaZaGasenje, RequestFieldUpdater(onUpdate, request, 0), composer, 6)

        ServiceTextField(
            "Napomena",
            request.napomena,
            RequestFieldUpdater(onUpdate, request, 1),
            composer,
            6,
        )

        InfoRow(
            "Izvršeni radovi - automatski",
            buildSummary(request),
            null,
            composer,
            6,
        )

        // An empty list is the only condition that unlocks the finish button further down.
        val list = missingRequirements(request)

        WarningBanner(
            "Završetak menja status tek nakon provere svih servisnih i HVP koraka.",
            "info",
            composer,
            54,
        )

        SecondaryButton("Sačuvaj tok servisa", onSave, null, false, composer, 6, 12)

        if (list.isEmpty()) {
            PrimaryButton(
                "Završi unos - aparat je ispravan",
                onFinish,
                null,
                false,
                composer,
                6,
                12,
            )
        } else {
            // at most four missing items are listed, an ellipsis marks the rest
            val s = list.take(4).joinToString(", ")
            // With six missing items the banner lists the first four and ends with '…'; with
            // exactly four there is no ellipsis.
            val suffix = if (list.size > 4) "\u2026" else ""
            WarningBanner(
                "Dugme za potvrdu ispravnosti se otvara kada se popune svi obavezni podaci. Preostaje: $s$suffix.",
                "warn",
                composer,
                48,
            )
        }

        // This compares against the exact string, so any other service type, or one cased
        // differently, hides this button.
        if (request.vrstaServisa == "HVP_KONTROLNI") {
            SecondaryButton(
                "HVP nije prošao - rashoduj aparat",
                onHvpFail,
                null,
                false,
                composer,
                6,
                12,
            )
        }
    }
}
