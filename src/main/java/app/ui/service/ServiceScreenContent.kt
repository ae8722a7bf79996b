/*
 * Lays out the service screen for one card in a fixed order: the titled header, an optional
 * urgency banner, three content boxes (summary, mobile card, QR/GPS), then action buttons, and
 * finally a back button. The buttons depend on the order state. An active order with a non-blank
 * id gets start buttons, an active order without an id gets a warning instead, and no active order
 * gets a single continue button.
 */
package app.ui.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.inspection4.ComposeWidgets
import app.inspection4.ContentBox
import app.inspection4.TitledCard
import app.inspection4.WarningBanner
import app.lambdas.UiBlock
import app.ppa.service.MobileCardContent
import app.search.ScreenHeaderLambda
import app.servis.ui.ServisActionLambda
import app.servis.workflow.StartWorkOrderAction
import com.veltavio.zopservis.data.ServisMobileCardDto
import servis.ui.ServisCardContent2

@Composable
fun ColumnScope.ServiceScreenContent(
    title: String,
    subtitle: String,
    critical: Boolean,
    status: String,
    overdueCount: Int,
    hasActiveOrder: Boolean,
    activeOrderId: String?,
    mandatoryHvp: Boolean,
    startServiceAction: StartWorkOrderAction,
    hvpAction: StartWorkOrderAction,
    continueAction: ServisActionLambda,
    backAction: () -> Unit,
    showWarning: Boolean,
    card: ServisMobileCardDto?,
    gpsEnabled: Boolean,
    modelRepository: String?
) {
    // The critical flag only swaps the header icon string; title and subtitle are shown unchanged.
    val iconStr = if (critical) "H" else "🧯"
    TitledCard(title, subtitle, iconStr, null) {
        ScreenHeaderLambda(4, showWarning)
    }

    // The status is matched exactly, so any other value, including different casing, shows no
    // banner.
    if (status == "HITNO") {
        // An overdueCount of 2 or more picks the combined periodic-plus-HVP message; 0 or 1 picks
        // the generic deadline message.
        val urgMsg = if (overdueCount > 1)
            "HITNO: istovremeno kasne periodični i HVP pregled. Aparat nije redovno pregledan i servisiran."
        else
            "HITNO: rok pregleda/servisa je prekoračen."
        WarningBanner(urgMsg, "bad")
    } else if (status == "UPOZORENJE") {
        WarningBanner("UPOZORENJE: rok pregleda dospeva u narednih 7 dana.", "warn")
    }

    ContentBox(null, 0L) {
        UiBlock(4, card, critical)
    }

    ContentBox(null, 0L) {
        MobileCardContent(card, 1)
    }

    ContentBox(null, 0L) {
        // showWarning is passed in the qrRecorded position, so the QR label in that card follows
        // showWarning.
        QrStatusCardContent(gpsEnabled, card, showWarning)
    }

    if (hasActiveOrder) {
        ContentBox(null, 0L) {
            ServisCardContent2(modelRepository, activeOrderId, card, mandatoryHvp, 4)
        }
        // A whitespace-only id such as "  " counts as missing, the same as null.
        val hasOrderId = activeOrderId != null && !activeOrderId.isBlank()
        if (hasOrderId) {
            // Kad je HVP obavezan, nudi se samo HVP pregled; inače servis i HVP pregled.
            if (!mandatoryHvp) {
                ComposeWidgets.ActionButton("Započni servis", startServiceAction, null, false)
            }
            // The HVP button appears whenever an order id exists; only its wording changes with
            // mandatoryHvp.
            val hvpLabel = if (mandatoryHvp) "Započni obavezni HVP pregled" else "Započni HVP pregled"
            ComposeWidgets.ActionButton(hvpLabel, hvpAction, null, false)
        } else {
            WarningBanner("Nema aktivnog servisnog naloga. Preuzmi novosti pre početka rada.", "bad")
        }
    } else {
        // continueAction is reachable only when there is no active order.
        ComposeWidgets.ActionButton("Nastavi pregled", continueAction, null, false)
    }

    // The back button is rendered in every branch.
    ComposeWidgets.OutlinedActionButton("Nazad", backAction, null, false)
}
