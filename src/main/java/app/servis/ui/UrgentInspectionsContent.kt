/*
 * Draws the urgent inspections panel as a composable lambda over states and callbacks supplied
 * from outside. From top to bottom it shows a banner and a summary built from the two counts, then
 * a query field bound to queryState and a row of three filter buttons over filterState. Below
 * those come a search button, an empty-result banner, one item per entry in resultsState and a
 * close button wired to onClose. The search button hands all four states to UrgentSearchAction
 * together with the scope, repository and onMessage, and both the button label and the empty
 * banner read checkingState again on each pass.
 */
package app.servis.ui

import app.components.PrimaryButtons
import app.components.StatusBanners
import app.inspection.ui.UrgentInspections
import app.main.OpenCardAction
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto
import g1.e3_2
import g1.f1_2
import g1.z4_2
import j1.g1_2
import j1.j2_2
import j1.B
import j1.O
import j1.T
import j1.r
import j1.J
import j1.f0
import j1.P
import j1.n
import j1.W
import j1.m
import j1.i0
import j1.u1_2
import kotlinx.coroutines.CoroutineScope

/**
 * The counts drive only the banner and summary text. hydrantHighlight or otherHighlight is chosen
 * per result item, and openCard goes unchanged to every item.
 */
class UrgentInspectionsContent(
    @JvmField val overdueCount: Int,
    @JvmField val warningCount: Int,
    @JvmField val onClose: () -> Unit,
    @JvmField val queryState: j1.v0_2<String>,
    @JvmField val filterState: j1.v0_2<Any?>,
    @JvmField val checkingState: j1.v0_2<Boolean>,
    @JvmField val scope: CoroutineScope,
    @JvmField val repository: ServisRepository,
    @JvmField val resultsState: j1.v0_2<List<UrgentInspectionDto>>,
    @JvmField val onMessage: Function1<*, *>,
    @JvmField val hydrantHighlight: Boolean,
    @JvmField val otherHighlight: Boolean,
    @JvmField val openCard: OpenCardAction,
) : (v0.q_2, j1.p_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(screenScope: v0.q_2, composer: j1.p_2, changed: Int) {
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val overdue = overdueCount
            // Any overdue count above zero, e.g. 3, gives j1.l_2.f(3, " rokova kasni …") with tone
            // "bad". Zero or a negative count gives the fixed no-overdue text with tone "ok".
            StatusBanners.statusBanner(
                if (overdue > 0) j1.l_2.f(overdue, " rokova kasni \u2014 potrebna je hitna organizacija pregleda/servisa.")
                else "Nema prekora\u010denih rokova u izabranom filteru.",
                if (overdue > 0) "bad" else "ok",
                composer,
                0,
            )
            // The summary passes both counts and the two label strings to a0.e_2.i. This is the
            // only text that depends on warningCount.
            z4_2.b(
                a0.e_2.i(overdue, warningCount, "HITNO: ", "  \u2022  UPOZORENJE: "), null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false,
                0, 0, null, composer, 196608, 0, 131038,
            )
            val query = queryState
            val queryValue = query.value
            val modifier = v1.m_2.a
            val queryModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            composer.T(-1776369490)
            var queryChange = composer.J()
            val empty = j1.k_2.a
            // A StateLambda over queryState is built only when J() returns the j1.k_2.a marker,
            // and it is then stored with f0. Nothing checks query itself, so later passes use
            // whatever object J() returns.
            if (queryChange === empty) {
                queryChange = StateLambda(query, 11)
                composer.f0(queryChange)
            }
            val onQueryChange = queryChange as (String) -> Unit
            composer.r(false)
            e3_2.b(
                queryValue, onQueryChange, queryModifier, false, false, null, UrgentInspectionsLambdas.queryLabel, null, null, null, false, null, null, null, false, 0, 0,
                null, null, null, composer, 1573296, 0, 8388536,
            )

            // Row of filter buttons
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // Spacing between the three filter buttons comes from v0.f_2(6).
            val spacing = v0.f_2(6)
            composer.T(693286680)
            val measurePolicy = v0.r0_2.a(spacing, v1.b_2.O, composer)
            composer.T(-1323940314)
            val compositeKey = composer.P
            val localMap: g1_2 = composer.n()
            val nodeFactory = q2.i_2.b
            val rowContent = o2.s0_2.h(rowModifier)
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.i0()
            }
            j1.q_2.P(q2.i_2.e, composer, measurePolicy)
            j1.q_2.P(q2.i_2.d, composer, localMap)
            val setCompositeKey = q2.i_2.f
            // The composite key is written when composer.O is true or when J() differs from the
            // key read from composer.P above.
            if (composer.O || composer.J() != compositeKey) {
                j1.l_2.o(compositeKey, composer, compositeKey, setCompositeKey)
            }
            a0.e_2.r(0, rowContent, u1_2(composer), composer, 2058660585)
            composer.T(1543365980)
            var firstFilter = composer.J()
            val filter = filterState
            // Each of the three filter callbacks is cached under its own T key and differs only in
            // the StateActionLambda kind: 4, 5 or 6. All three wrap the same filterState, and each
            // button gets rowScope.a(modifier, 1.0f) and its own content lambda.
            if (firstFilter === empty) {
                firstFilter = StateActionLambda(filter, 4)
                composer.f0(firstFilter)
            }
            val onFirstFilter = firstFilter as () -> Unit
            composer.r(false)
            val rowScope = v0.s0_2.a
            f1_2.k(onFirstFilter, rowScope.a(modifier, 1.0f), false, null, null, null, null, null, UrgentInspectionsLambdas.firstFilterContent, composer, 805306374, 508)
            composer.T(1543371229)
            var secondFilter = composer.J()
            if (secondFilter === empty) {
                secondFilter = StateActionLambda(filter, 5)
                composer.f0(secondFilter)
            }
            val onSecondFilter = secondFilter as () -> Unit
            composer.r(false)
            f1_2.k(onSecondFilter, rowScope.a(modifier, 1.0f), false, null, null, null, null, null, UrgentInspectionsLambdas.secondFilterContent, composer, 805306374, 508)
            composer.T(1543376487)
            var thirdFilter = composer.J()
            if (thirdFilter === empty) {
                thirdFilter = StateActionLambda(filter, 6)
                composer.f0(thirdFilter)
            }
            val onThirdFilter = thirdFilter as () -> Unit
            composer.r(false)
            f1_2.k(onThirdFilter, rowScope.a(modifier, 1.0f), false, null, null, null, null, null, UrgentInspectionsLambdas.thirdFilterContent, composer, 805306374, 508)
            j1.l_2.r(composer, false, true, false, false)

            val checking: j2_2<Boolean> = checkingState
            // Reads checkingState, so the label switches to "Provera..." whenever that state is
            // true.
            val buttonText = if (checking.value) "Provera..." else "Pretra\u017ei / proveri sve"
            val queryForSearch = queryState
            val messageCallback = onMessage
            val coroutineScope = scope
            val checkingForSearch = checkingState
            val servisRepository = repository
            val results = resultsState
            // A new UrgentSearchAction is created on each pass, holding the current state objects
            // and callbacks rather than their values.
            PrimaryButtons.primaryButton(
                buttonText,
                UrgentSearchAction(coroutineScope, checkingForSearch, servisRepository, queryForSearch, filter, results, messageCallback),
                null,
                false,
                composer,
                0,
                12,
            )
            composer.T(-1776340392)
            // The empty banner needs both a finished check and an empty list, so an empty result
            // shows no banner while checkingState is true.
            if (!checking.value && results.value.isEmpty()) {
                StatusBanners.statusBanner("Nema hitnih ili upozoravaju\u0107ih rokova za izabranu pretragu.", "ok", composer, 54)
            }
            composer.r(false)
            composer.T(-1776335340)
            // Iterates the current list in resultsState. The match on "HIDRANT_MESTO" is exact and
            // case-sensitive.
            for (dto in results.value) {
                // Hydrant sites use their own flag, all other entries the second one
                UrgentInspections.showUrgentInspectionItem(
                    dto,
                    if (dto.entityType == "HIDRANT_MESTO") hydrantHighlight else otherHighlight,
                    openCard,
                    composer,
                    0,
                )
            }
            composer.r(false)
            val closeModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val closeContent = UrgentInspectionsLambdas.closeContent
            // onClose is passed straight through as the click callback, with no caching group
            // around it, unlike the filter buttons.
            f1_2.k(onClose, closeModifier, false, null, null, null, null, null, closeContent, composer, 805306416, 508)
        }
    }
}
