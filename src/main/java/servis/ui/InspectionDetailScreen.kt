/*
 * Draws the detail card for one inspection document. It shows a titled header with the document's
 * location path, a summary box, an optional item list and an optional demo note. It then shows
 * either an empty-list placeholder or equipment or hydrant rows, followed by a bottom button bound
 * to onAction. A kind of exactly "OPREMA" selects both the header symbol and the row renderer.
 * Each conditional section is opened with composer.T and a distinct number and closed with
 * composer.r(false), a pattern that new sections should follow.
 */
package servis.ui

import app.cardui.ExpandedState
import app.components.ContentBox
import app.components.TitledCard
import app.inspection.ui.InspectionItemList
import app.inspection.ui.InspectionRowView
import app.paging.CardScope
import app.servis.ui.ServisScreenLambda
import app.servis.workflow.EntityTypeLambda
import app.servis.workflow.NavActionLambda
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import j1.B
import j1.O
import j1.T
import j1.k
import j1.r

class InspectionDetailScreen(
    private val kind: String,
    private val entity: ServisIspravaLocalEntity,
    private val title: String,
    private val items: List<Any?>,
    private val showDemoNote: Boolean,
    private val repository: ServisLocalRepository,
    private val expandedState: ExpandedState,
    private val onAction: NavActionLambda,
    private val label: String,
    private val page: Int,
    private val pageSize: Int,
    private val total: Int,
    private val loading: j1.v0_2<Any?>,
    private val onConfirm: EntityTypeLambda,
    private val onDismiss: EntityTypeLambda,
) : Lambda<Unit>(3), Function3<CardScope, j1.p_2, Int, Unit> {

    override fun invoke(card: CardScope, composer: j1.p_2, localIndex: Int) {
        // Nothing changed and the composer allows skipping: keep the previous content.
        if ((localIndex and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            // Any kind other than exactly "OPREMA" (case-sensitive) gets "H".
            val emoji = if (kind == "OPREMA") "🧯" else "H"
            // listOfNotNull drops only nulls, so empty strings still take a slot: celina "A",
            // pogon null, objekat "" and lokacija "L" give "A /  / L".
            val path = listOfNotNull(
                entity.celinaNaziv,
                entity.pogonNaziv,
                entity.objekatNaziv,
                entity.lokacija
            ).joinToString(" / ")
            // The fallback text appears only when the joined path is blank, for example when all
            // four parts are null; four empty strings give " /  /  / ", which is not blank.
            val braces = if (path.isBlank()) "obuhvat nije sužen" else path
            TitledCard(title, braces, emoji, null, null, composer, 0, 24)
            ContentBox(
                null,
                0L,
                r1.f_2.b(composer, -56398192, ActiveInspectionSummary(kind, label, page, items, pageSize, total, loading)),
                composer,
                384,
                3
            )
            composer.T(1367699659)
            // loading must hold a Boolean; the item list is composed only while it is true.
            if (loading.value as Boolean) {
                InspectionItemList(kind, items, composer, 64)
            }
            composer.r(false)
            composer.T(1367704179)
            // ServisScreenLambda receives kind, then onConfirm, then onDismiss, in that order.
            if (showDemoNote) {
                val method = onDismiss
                val lambda = onConfirm
                ContentBox(
                    null,
                    0L,
                    r1.f_2.b(composer, 1793567998, ServisScreenLambda(kind, lambda, method, 2)),
                    composer,
                    384,
                    3
                )
            }
            composer.r(false)
            // An empty items list shows the shared placeholder slot instead of any rows.
            if (items.isNullOrEmpty()) {
                composer.T(-549801375)
                ContentBox(null, 0L, DetailScreenSlots.emptyListContent, composer, 384, 3)
                composer.r(false)
            } else {
                composer.T(-550044198)
                // Uses the same "OPREMA" test as the header, so every other kind renders as
                // hydrant rows.
                if (kind == "OPREMA") {
                    composer.T(-550007153)
                    InspectionRowView.EquipmentRows(items, repository, expandedState, composer, 72)
                    composer.r(false)
                } else {
                    composer.T(-549914773)
                    InspectionRowView.HydrantRows(items, repository, expandedState, composer, 72)
                    composer.r(false)
                }
                composer.r(false)
            }
            val buttonModifier: v1.p_2 = androidx.compose.foundation.layout.c_2.c(v1.m_2.a, 1.0f)
            // The bottom button runs onAction and draws its label from the shared
            // DetailScreenSlots content.
            g1.f1_2.k(
                onAction,
                buttonModifier,
                false,
                null,
                null,
                null,
                null,
                null,
                DetailScreenSlots.bottomButtonContent,
                composer,
                805306416,
                508
            )
        }
    }
}
