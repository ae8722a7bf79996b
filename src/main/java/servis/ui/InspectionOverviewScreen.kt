/*
 * Draws the per-celina inspection overview card, for hydrants or for fire extinguishers depending
 * on hydrantMode. After a fixed header, a switch box and a demo-limit banner, it shows either a
 * resume card for an existing non-draft summary or a celina picker, and then a main button bound
 * to onClick. Holders such as working, readOnly and busy decide which extra elements are composed
 * and whether buttons are enabled. The same holders are passed on to ServisCardContent and
 * CelinaPickerContent. When a summary exists but the picker branch is taken, an extra button with
 * an action remembered per busy holder is added.
 */
package servis.ui

import app.components.ContentBox
import app.components.SwitchBox
import app.components.TitledCard
import app.inspection4.WarningBanner
import app.inspection.ui.EntityInspectionScreens
import app.paging.CardScope
import app.servis.ui.SetFlagAction
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.db.IspravaSummaryLocal
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import kotlin.jvm.internal.Lambda
import j1.B
import j1.J
import j1.O
import j1.T
import j1.f
import j1.f0
import j1.k
import j1.r

class InspectionOverviewScreen(
    private val hydrantMode: Boolean,
    private val description: String,
    private val isDraft: Boolean,
    private val summary: IspravaSummaryLocal?,
    private val kindLabel: String,
    private val busy: j1.v0_2<Any?>,
    private val onClick: () -> Unit,
    private val working: j1.v0_2<Any?>,
    private val onCreated: LocalEntityCallback,
    private val sheetState: j1.v0_2<Any?>,
    private val readOnly: j1.v0_2<Any?>,
    private val caption: String,
    private val filterState: j1.v0_2<Any?>,
    private val sortState: j1.v0_2<Any?>,
    private val pageActions: ra.e_2,
    private val onMessage: (String) -> Unit,
    private val remoteRepository: ServisRepository,
    private val localRepository: ServisLocalRepository,
    private val selectionState: j1.v0_2<Any?>,
    private val kindName: String,
    private val onPick: LocalEntityCallback,
) : Lambda<Unit>(3), Function3<CardScope, j1.p_2, Int, Unit> {

    override fun invoke(cardScope: CardScope, composer: j1.p_2, index: Int) {
        // Nothing changed and the composer allows skipping: keep the previous content.
        if ((index and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            // hydrantMode changes only the title; the subtitle is fixed and description is passed
            // as the third argument.
            TitledCard(
                if (hydrantMode) "Pregled hidranata po celini" else "Pregled PP aparata po celini",
                "Terenski pregled sa unapred pripremljenim podacima opreme",
                description,
                null,
                null,
                composer,
                48,
                24
            )
            composer.T(399157831)
            SwitchBox(null, true, composer, 48)
            composer.r(false)
            composer.T(12885454)
            // The banner says the public demo allows at most five checked items per inspection and
            // that existing items can be reopened and edited.
            WarningBanner(
                "Javni DEMO dozvoljava najviše 5 kontrolisanih stavki po pregledu. Postojeće stavke možeš ponovo otvoriti i izmeniti.",
                "info",
                composer,
                48
            )
            composer.r(false)
            composer.T(12889492)
            val modifierCompanion = v1.m_2.a
            // working must hold a Boolean; while it is true, an extra full-width element is
            // composed here.
            if (working.value as Boolean) {
                g1.p3_2.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0L, 0L, composer, 6, 14)
            }
            composer.r(false)
            // The resume card needs both a non-draft document and a summary; a draft, or a missing
            // summary, falls to the picker branch.
            if (!isDraft && summary != null) {
                composer.T(399752969)
                // Trimmed celina name, or empty when it is null; it chooses between the two resume
                // labels below.
                val availableName = summary.celinaNaziv?.trim() ?: ""
                // Unlike availableName, the path uses the untrimmed celinaNaziv.
                val path = listOfNotNull(
                    summary.celinaNaziv,
                    summary.pogonNaziv,
                    summary.objekatNaziv,
                    summary.lokacija
                ).joinToString(" / ")
                val obuhvat = if (path.isBlank()) "obuhvat nije sužen" else path
                // Celina "  Jug " gives availableName "Jug" and the label Nastavi pregled
                // <kindLabel> u celini "Jug"; a null or blank name gives the generic continue
                // label.
                val actionName = if (availableName.isBlank()) {
                    "Nastavi započeti pregled $kindLabel"
                } else {
                    "Nastavi pregled $kindLabel u celini \"$availableName\""
                }
                ContentBox(
                    null,
                    0L,
                    r1.f_2.b(
                        composer,
                        66397620,
                        ServisCardContent(availableName, kindLabel, obuhvat, summary, actionName, onCreated, sheetState, busy, readOnly)
                    ),
                    composer,
                    384,
                    3
                )
                composer.r(false)
            } else {
                composer.T(401666103)
                ContentBox(
                    null,
                    0L,
                    r1.f_2.b(
                        composer,
                        728959691,
                        CelinaPickerContent(
                            sheetState, caption, filterState, sortState, pageActions, onMessage, working,
                            remoteRepository, localRepository, selectionState, readOnly, kindLabel, onCreated,
                            kindName, onPick
                        )
                    ),
                    composer,
                    384,
                    3
                )
                // Only true here when isDraft is set, because a non-null summary reached this
                // branch only through the draft check failing above.
                if (summary != null) {
                    composer.T(13010580)
                    // Remembered per busy state, recreated only when that state changes.
                    val busyChanged = composer.f(busy)
                    var action = composer.J()
                    if (busyChanged || action == j1.k_2.a) {
                        action = SetFlagAction(busy, 10)
                        composer.f0(action)
                    }
                    composer.r(false)
                    // The remembered value is cast to () -> Unit, so SetFlagAction must implement
                    // it; the button is enabled only while readOnly's boolean state is false.
                    g1.f1_2.k(
                        action as () -> Unit,
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        !EntityInspectionScreens.getBooleanState(readOnly),
                        null,
                        null,
                        null,
                        null,
                        null,
                        OverviewScreenSlots.summaryButtonContent,
                        composer,
                        805306416,
                        504
                    )
                }
                composer.r(false)
            }
            composer.T(13017457)
            // Reads readOnly through getBooleanState, while the enabled check below casts its
            // value directly; both rely on the holder containing a Boolean.
            if (EntityInspectionScreens.getBooleanState(readOnly)) {
                g1.p3_2.a(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0L, 0L, composer, 6, 14)
            }
            composer.r(false)
            val buttonModifier: v1.p_2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
            // The main button is disabled while readOnly is true; a null or non-Boolean value
            // makes the cast throw.
            val enabled = !(readOnly.value as Boolean)
            g1.f1_2.k(
                onClick,
                buttonModifier,
                enabled,
                null,
                null,
                null,
                null,
                null,
                OverviewScreenSlots.bottomButtonContent,
                composer,
                805306416,
                504
            )
        }
    }
}
