/*
 * Prepares one inspection row for display. With no row it shows only the status content with a
 * back action. Otherwise it resolves the result, flags a mismatch between the payload and the row,
 * builds a location line and passes all of it to servisCardContent, whose returned composable is
 * invoked at once.
 */
package app.inspection.ui

import com.veltavio.zopservis.data.local.db.IspravaPrikazRow
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.offline.OfflinePpaPayload
import androidx.compose.runtime.Composable
import app.servis.workflow.NavActionLambda
import app.inspection4.SectionCard

@Composable
internal fun renderRow(
    row: IspravaPrikazRow?,
    payload: OfflinePpaPayload?,
    entity: ServisIspravaLocalEntity?,
    isEditable: Boolean,
    onBack: () -> Unit,
    onNav: NavActionLambda,
) {
    if (row == null) {
        SectionCard {
            ServisStatusContent(onBack)
        }
        return
    }
    // A non-blank row result wins, then a non-blank payload result, else NIJE_OCENJENO. A blank
    // row result with an ISPRAVNO payload therefore gives ISPRAVNO.
    val rezultat = row.rezultat?.takeIf { it.isNotBlank() }
        ?: payload?.rezultat?.takeIf { it.isNotBlank() }
        ?: "NIJE_OCENJENO"
    val isCanonicalNeispravno = rezultat == "NEISPRAVNO"
    val isExecutorChecklistOk = rezultat == "ISPRAVNO"
    val checklistResult = payload?.rezultat?.takeIf { it.isNotBlank() }
    // A conflict needs both results present and different. A blank row result is not null, so here
    // it still counts as present.
    val conflictWarning = checklistResult != null &&
        row.rezultat != null &&
        checklistResult != row.rezultat
    val rowLocation = listOfNotNull(
        row.pogonNaziv,
        row.objekatNaziv,
        row.lokacija ?: row.mestoPolozaj,
    ).joinToString(" / ")
        .ifBlank {
            listOfNotNull(
                entity?.pogonNaziv,
                entity?.objekatNaziv,
                entity?.lokacija,
            ).joinToString(" / ")
        }

    SectionCard {
        servisCardContent(
            row = row,
            location = rowLocation,
            payload = payload,
            entity = entity,
            rezultat = rezultat,
            isExecutorChecklistOk = isExecutorChecklistOk,
            isCanonicalNeispravno = isCanonicalNeispravno,
            checklistResult = checklistResult,
            conflictWarning = conflictWarning,
            isEditable = isEditable,
            onNav = onNav,
            onBack = onBack,
        )()
    }
}
