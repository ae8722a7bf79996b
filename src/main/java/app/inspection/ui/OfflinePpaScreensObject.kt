package app.inspection.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.device.edit.MissingDetailCardLambda
import app.device.edit.OfflinePpaCardContent
import app.device.edit.ResultStatusCardLambda
import app.inspection4.ComposeWidgets
import app.inspection4.ContentBox
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import j1.emit

/**
 * The cards of a stored PP item (the ppa_status view) in the compiled form the item views call:
 * the status of the item in its isprava, the isprava it belongs to, the stored check-list and
 * measured values (or the missing-entry card), and the conclusion with its reasons.
 */
object OfflinePpaScreens {
    /** The status card: the verdict in the isprava, and a warning when the detailed entry disagrees. */
    @JvmStatic fun ShowDetails(
        row: IspravaPrikazRow, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, resultCode: String?,
        isOk: Boolean, isFailed: Boolean, detailResult: String?, hasDetailEntry: Boolean, composer: Composer, changed: Int,
    ) = card(composer, ResultStatusCardLambda(isFailed, isOk, hasDetailEntry, row, detailResult, entity, resultCode.orEmpty(), payload, 0))

    @JvmStatic fun showIspravaDetails(
        row: IspravaPrikazRow, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, resultCode: String?,
        isOk: Boolean, isFailed: Boolean, detailResult: String?, hasDetailEntry: Boolean, composer: Composer, changed: Int,
    ) = ShowDetails(row, payload, entity, resultCode, isOk, isFailed, detailResult, hasDetailEntry, composer, changed)

    /** The isprava the item belongs to. */
    @JvmStatic fun showServisIsprava(row: IspravaPrikazRow, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, composer: Composer, changed: Int) {
        composer.emit { IspravaPanelContent(row, entity) }
    }

    /** The card shown when no detailed entry is stored for the item. */
    @JvmStatic fun showPrikazRowItem(row: IspravaPrikazRow, composer: Composer, changed: Int) = card(composer, MissingDetailCardLambda(row, 0))

    /** The stored check-list. */
    @JvmStatic fun showOfflinePpaSummary(payload: OfflinePpaPayload, composer: Composer, changed: Int) = card(composer, OfflinePpaCardContent(payload, 0))

    /** The stored measured values. */
    @JvmStatic fun showOfflinePpaPayload(payload: OfflinePpaPayload, composer: Composer, changed: Int) = card(composer, OfflinePpaCardContent(payload, 1))

    /** The conclusion: the result, the reasons it failed on and the stored note. */
    @JvmStatic fun showPrikazRow(row: IspravaPrikazRow, payload: OfflinePpaPayload?, isCo2: Boolean, reasons: List<*>?, composer: Composer, changed: Int) {
        composer.emit { ContentBox { ConclusionContent(row, payload, isCo2, reasons.orEmpty()) } }
    }

    private fun card(composer: Composer, body: Function3<ColumnScope, Composer, Int, Unit>) {
        composer.emit { ContentBox { androidx.compose.foundation.layout.Column { body(this, currentComposer, 0) } } }
    }
}

@Composable
internal fun IspravaPanelContent(row: IspravaPrikazRow, entity: ServisIspravaLocalEntity?) {
    ContentBox {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            Text("Isprava", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            ComposeWidgets.LabeledValue("Broj", entity?.evidencijskiBroj ?: entity?.localId?.takeLast(8))
            ComposeWidgets.LabeledValue("Status", entity?.status?.let { statusChipLabel(StatusUtils.canonicalizeStatus(it)) })
            ComposeWidgets.LabeledValue("Redni broj stavke", row.redniBroj.toString())
            ComposeWidgets.LabeledValue("Obuhvat", listOfNotNull(row.celinaNaziv, row.pogonNaziv, row.objekatNaziv, row.lokacija ?: row.mestoPolozaj).joinToString(" / ").ifBlank { null })
        }
    }
}

@Composable
internal fun ConclusionContent(row: IspravaPrikazRow, payload: OfflinePpaPayload?, isCo2: Boolean, reasons: List<*>) {
    androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
        Text("Zaključak", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        val result = payload?.rezultat ?: row.rezultat
        ComposeWidgets.LabeledValue("Rezultat", result?.let { statusLabel(it) })
        if (isCo2) Text("CO₂ aparat: manometar i rastresitost praha se ne ocenjuju.", style = MaterialTheme.typography.bodySmall)
        reasons.forEach { reason -> WarningBanner(reason.toString(), "bad") }
        ComposeWidgets.LabelWithDescription("Napomena", payload?.napomena ?: row.napomena)
    }
}
