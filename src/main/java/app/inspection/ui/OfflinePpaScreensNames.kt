/*
 * Maps the compiled-shape entry points of a stored PP item's cards onto their composable sections.
 * Each one runs its section through emit on the given composer, and the change mask goes unused.
 * IspravaPanelContent, below the object, draws the isprava card itself: its number, status, item
 * position and coverage.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.ComposeWidgets
import app.inspection4.ContentBox
import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import j1.emit

/**
 * The cards of a stored PP item (the ppa_status view) as the item views call them in compiled form:
 * the functions of OfflinePpaScreens.kt (the status of the item in its isprava, the isprava it
 * belongs to, the stored check-list and measured values or the missing-entry card, the conclusion).
 */
object OfflinePpaScreens {
    @JvmStatic fun ShowDetails(
        row: IspravaPrikazRow, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, resultCode: String?,
        isOk: Boolean, isFailed: Boolean, detailResult: String?, hasDetailEntry: Boolean, composer: Composer, changed: Int,
    ) = composer.emit { IspravaSection(row, payload, entity, resultCode, isOk, isFailed, detailResult, hasDetailEntry) }

    /**
     * A second name for ShowDetails; it delegates with the same arguments, so both calls end in
     * IspravaSection.
     */
    @JvmStatic fun showIspravaDetails(
        row: IspravaPrikazRow, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, resultCode: String?,
        isOk: Boolean, isFailed: Boolean, detailResult: String?, hasDetailEntry: Boolean, composer: Composer, changed: Int,
    ) = ShowDetails(row, payload, entity, resultCode, isOk, isFailed, detailResult, hasDetailEntry, composer, changed)

    @JvmStatic fun showServisIsprava(row: IspravaPrikazRow, payload: OfflinePpaPayload?, entity: ServisIspravaLocalEntity?, composer: Composer, changed: Int) =
        composer.emit { IspravaPanel(row, payload, entity) }

    /**
     * Needs only the row, since MissingDetailRow is given nothing else.
     */
    @JvmStatic fun showPrikazRowItem(row: IspravaPrikazRow, composer: Composer, changed: Int) = composer.emit { MissingDetailRow(row) }

    /**
     * The summary card and the full payload section are separate entries, and each takes only the
     * payload.
     */
    @JvmStatic fun showOfflinePpaSummary(payload: OfflinePpaPayload, composer: Composer, changed: Int) = composer.emit { OfflinePpaCard(payload) }

    @JvmStatic fun showOfflinePpaPayload(payload: OfflinePpaPayload, composer: Composer, changed: Int) = composer.emit { OfflinePpaSection(payload) }

    /** The conclusion; [isFailed] shows the reasons the item failed on (or its note). */
    @JvmStatic fun showPrikazRow(row: IspravaPrikazRow, payload: OfflinePpaPayload, isFailed: Boolean, reasons: List<*>?, composer: Composer, changed: Int) =
        composer.emit { PrikazRowCard(row, payload, isFailed, reasons) }
}

@Composable
internal fun IspravaPanelContent(row: IspravaPrikazRow, entity: ServisIspravaLocalEntity?) {
    ContentBox {
        androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
            Text("Isprava", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // Without evidencijskiBroj, the last eight characters of localId are shown, so localId
            // "abcdef0123456789" gives "23456789"; with no entity the value is null.
            ComposeWidgets.LabeledValue("Broj", entity?.evidencijskiBroj ?: entity?.localId?.takeLast(8))
            // The status is canonicalized before it is labelled; a null entity or status leaves
            // the value null.
            ComposeWidgets.LabeledValue("Status", entity?.status?.let { statusChipLabel(StatusUtils.canonicalizeStatus(it)) })
            ComposeWidgets.LabeledValue("Redni broj stavke", row.redniBroj.toString())
            // Null levels are skipped, and mestoPolozaj stands in only when lokacija is null:
            // celina "A", pogon null, objekat "B", lokacija null and mesto "C" give "A / B / C".
            // When all are null, the empty join becomes null.
            ComposeWidgets.LabeledValue("Obuhvat", listOfNotNull(row.celinaNaziv, row.pogonNaziv, row.objekatNaziv, row.lokacija ?: row.mestoPolozaj).joinToString(" / ").ifBlank { null })
        }
    }
}
