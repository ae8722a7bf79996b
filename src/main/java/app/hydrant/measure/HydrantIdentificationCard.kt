/*
 * Draws a summary of the hydrant: a heading, then label and value rows taken from the card DTO and
 * the start response. When a document entity is given, it adds rows for that entity. It ends with
 * an "Izmeni" button whose StepClickAction(state, 0) sets the card's checkedFlag to true.
 */
package app.hydrant.measure

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity

import g1.d5_2
import g1.e5_2
import g1.f1_2
import g1.z4_2
import g1.h

import app.inspection4.ComposeWidgets
import app.inspection4.HydrantTypeLabel
import j1.B
import j1.O
import j1.T
import j1.r
import j1.J
import j1.f
import j1.f0
import j1.k

/**
 * Compact hydrant identification summary card.
 */
class HydrantIdentificationCard(
    private val start: StartKontrolisanjeResponse?,
    private val dto: ServisMobileCardDto,
    private val entity: ServisIspravaLocalEntity?,
    private val state: MeasurementCard,
    private val itemCount: Int
) : Function3<v0.q_2, j1.p_2, Int, Unit> {
    override fun invoke(scope: v0.q_2, composer: j1.p_2, changed: Int) {
        // The body is skipped, with composer.O() run instead, only when changed masked by 0x51 is
        // exactly 16 and composer.B() is true. A changed of 16 gives 16 and can skip; a changed of
        // 17 gives 17 and always draws.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val style = (composer.k(e5_2.a) as d5_2).h
            z4_2.b(
                "Identifikacija hidranta", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, style, composer,
                196614, 0, 65502
            )
            ComposeWidgets.LabelWithDescription("Kontrolisanje", start?.kontrolisanjeId, null, composer, 6)
            ComposeWidgets.LabelWithDescription("Mre\u017ea / instalacija", dto.naziv, null, composer, 6)
            ComposeWidgets.LabelWithDescription("Oznaka hidranta", dto.oznaka, null, composer, 6)
            ComposeWidgets.LabelWithDescription("Tip hidranta", HydrantTypeLabel.of(dto.tip), null, composer, 6)
            ComposeWidgets.LabelWithDescription("Celina", dto.celinaNaziv, null, composer, 6)
            ComposeWidgets.LabelWithDescription("Pogon", dto.pogonNaziv, null, composer, 6)
            ComposeWidgets.LabelWithDescription("Objekat", dto.objekatNaziv, null, composer, 6)
            // The place row falls back to lokacija when mestoPolozaj is null.
            ComposeWidgets.LabelWithDescription(
                "Mesto / polo\u017eaj",
                dto.mestoPolozaj ?: dto.lokacija,
                null,
                composer,
                6
            )
            // This composer.T call is paired with the composer.r(false) after the entity block, so
            // both run whether or not the block itself does.
            composer.T(1344576057)
            if (entity != null) {
                f1_2.g(androidx.compose.foundation.layout.b_2.g(v1.m_2.a, 0.0f, 8, 1), 0.0f, 0L, composer, 6, 6)
                // With no evidencijskiBroj the row shows la.g_2.O(8, entity.localId) instead.
                ComposeWidgets.LabelWithDescription(
                    "Aktivna isprava",
                    entity.evidencijskiBroj ?: la.g_2.O(8, entity.localId),
                    null,
                    composer,
                    6
                )
                ComposeWidgets.LabelWithDescription("Stavki u ispravi", itemCount.toString(), null, composer, 6)
                // Only non-null names are joined: celina "A", pogon null and objekat "B" show "A /
                // B", and all null show an empty string.
                ComposeWidgets.LabelWithDescription(
                    "Obuhvat",
                    listOfNotNull(
                        entity.celinaNaziv,
                        entity.pogonNaziv,
                        entity.objekatNaziv
                    ).joinToString(" / "),
                    null,
                    composer,
                    6
                )
            }
            composer.r(false)
            composer.T(1344589775)
            val stateChanged = composer.f(state)
            // The value composer.J() returns is reused unless composer.f(state) reports true or
            // the value equals j1.k_2.a. In that case a new StepClickAction is built and handed to
            // composer.f0.
            var onEdit = composer.J()
            if (stateChanged || onEdit === j1.k_2.a) {
                onEdit = StepClickAction(state, 0)
                composer.f0(onEdit)
            }
            composer.r(false)
            ComposeWidgets.OutlinedActionButton("Izmeni", onEdit as () -> Unit, null, false, composer, 6, 12)
        }
    }
}
