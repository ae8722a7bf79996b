/*
 * This card body draws a title, an explanatory text, four cascading location dropdowns with an
 * extra field, and a row of two buttons. Level and list states are read as Strings and string
 * lists on each pass. Each dropdown's change callback is built once, stored in the composer and
 * then reused. The first level clears levels two to four, the second clears three and four, and
 * the third goes to ValueResetLambda with the fourth state. The first button starts a bootstrap
 * sync with a search load; the second starts a flow over the chosen levels.
 */
package servis.ui

import app.inspection.ui.LocationDropdownsScreen
import app.servis.ui.ValueChangeLambda
import app.servis.ui.ValueResetLambda
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository
import g1.d5_2
import g1.e5_2
import g1.f1_2
import g1.z4_2
import j1.u1_2
import j1.v0_2
import app.servis.workflow.LocalEntityCallback
import o2.s0_2
import app.theme.AppColors
import app.paging.r0_2
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.d
import j1.f
import j1.f0
import j1.h
import j1.i0
import j1.k
import j1.m
import j1.n
import j1.o
import j1.r
import g1.a
import g1.b
import g1.c
import g1.d
import g1.e
import g1.f
import g1.h
import g1.k
import g1.l
import g1.m
import g1.n
import g1.o

// Kartica "Obuhvat pregleda": padajući izbori sa kaskadnim brisanjem nižih nivoa
// i red sa dva dugmeta koja su onemogućena dok je busyState true.
class ZopObuhvatCard(
    val firstLevelState: v0_2<Any?>,
    val secondLevelState: v0_2<Any?>,
    val thirdLevelState: v0_2<Any?>,
    val fourthLevelState: v0_2<Any?>,
    val firstListState: v0_2<Any?>,
    val secondListState: v0_2<Any?>,
    val thirdListState: v0_2<Any?>,
    val fourthListState: v0_2<Any?>,
    val extraValueState: v0_2<Any?>,
    val repository: ServisRepository,
    val onMessage: Function1<String, Unit>,
    val repositoryScope: ra.e_2,
    val repositorylLocal: ServisLocalRepository,
    val statusState: v0_2<Any?>,
    val busyState: v0_2<Any?>,
    val onEn: LocalEntityCallback
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val cardScope = p1 as v0.q_2
        val composer = p2 as j1.p_2
        val changed = (p3 as Number).toInt()
        // Same skip test as in ZopContentLambda: with changed = 16 and composer.B() true, only
        // composer.O() runs.
        if ((changed and 0x51) == 16 && composer.B()) {
            composer.O()
        } else {
            val typography = e5_2.a
            val titleStyle = (composer.k(typography) as d5_2).h
            z4_2.b("Obuhvat pregleda", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614,
                0, 65502)
            val bodyStyle = (composer.k(typography) as d5_2).l
            z4_2.b(
                "Ovi podaci odre\u0111uju obuhvat terenskog pregleda. Sistem formira ispravu na osnovu prethodnih pregleda i novih stavki.",
                null, AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 390, 0, 65530
            )
            // The level states and extraValueState must hold Strings, and the list states
            // List<String>. A null or another type throws here, after the texts but before the
            // dropdowns.
            val firstLevel = firstLevelState.getValue() as String
            val secondLevel = secondLevelState.getValue() as String
            val thirdLevel = thirdLevelState.getValue() as String
            val fourthLevel = fourthLevelState.getValue() as String
            val firstList = firstListState.getValue() as List<String>
            val secondList = secondListState.getValue() as List<String>
            val thirdList = thirdListState.getValue() as List<String>
            val fourthList = fourthListState.getValue() as List<String>
            val extraValue = extraValueState.getValue() as String
            composer.T(1853082485)
            var extraCallback = composer.J()
            val empty = j1.k_2.a
            // This build-once pattern is repeated by the four lookups below. Callbacks are created
            // only when the read value is the empty marker, so they keep the state objects from
            // the first pass.
            if (extraCallback == empty) {
                extraCallback = ValueChangeLambda(extraValueState, 13)
                composer.f0(extraCallback)
            }
            val onExtraValueChange = extraCallback as Function1<String, Unit>
            // Each a0.e_2.h call with its own key yields the value compared with the empty marker,
            // replacing the separate T and J calls used for the extra-value callback.
            var firstCallback = a0.e_2.h(1853084423, composer, false)
            if (firstCallback == empty) {
                // Example: choosing "X" as first level writes "X" to firstLevelState and sets the
                // second, third and fourth levels to "".
                firstCallback = ClearFieldsLambda(firstLevelState, secondLevelState, thirdLevelState, fourthLevelState, 0)
                composer.f0(firstCallback)
            }
            val onFirstLevelChange = firstCallback as Function1<String, Unit>
            var secondCallback = a0.e_2.h(1853090819, composer, false)
            if (secondCallback == empty) {
                // Index 0 keeps the second-level reset to empty strings; the null/false variant of
                // ClearTwoFieldsLambda would break the String casts above.
                secondCallback = ClearTwoFieldsLambda(secondLevelState, thirdLevelState, fourthLevelState, 0)
                composer.f0(secondCallback)
            }
            val onSecondLevelChange = secondCallback as Function1<String, Unit>
            var thirdCallback = a0.e_2.h(1853096128, composer, false)
            if (thirdCallback == empty) {
                // The third level uses ValueResetLambda with the third and fourth level states and
                // index 3.
                thirdCallback = ValueResetLambda(thirdLevelState, fourthLevelState, 3)
                composer.f0(thirdCallback)
            }
            val onThirdLevelChange = thirdCallback as Function1<String, Unit>
            var fourthCallback = a0.e_2.h(1853100303, composer, false)
            if (fourthCallback == empty) {
                // The fourth level is the lowest, so only its own state is passed, with
                // ValueChangeLambda index 14.
                fourthCallback = ValueChangeLambda(fourthLevelState, 14)
                composer.f0(fourthCallback)
            }
            val onFourthLevelChange = fourthCallback as Function1<String, Unit>
            composer.r(false)
            LocationDropdownsScreen.LocationDropdowns(
                firstLevel,
                secondLevel,
                thirdLevel,
                fourthLevel,
                firstList,
                secondList,
                thirdList,
                fourthList,
                extraValue,
                onExtraValueChange,
                onFirstLevelChange,
                onSecondLevelChange,
                onThirdLevelChange,
                onFourthLevelChange,
                composer,
                824475648
            )
            val companion = v1.m_2.a
            val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
            val defaultArrangement = v0.i_2.a
            val rowSpacing = v0.f_2(8)
            composer.T(693286680)
            // Children of the row are spaced by 8 and aligned with v1.b_2.O. The node set-up then
            // follows the same steps as the rows in ZopContentLambda.
            val rowPolicy = r0_2.a(rowSpacing, v1.b_2.O, composer)
            composer.T(-1323940314)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val nodeConstructor = q2.i_2.b
            val rowContent = s0_2.h(rowModifier)
            composer.W()
            if (composer.O) {
                composer.m(nodeConstructor)
            } else {
                composer.i0()
            }
            j1.q_2.P(q2.i_2.e, composer, rowPolicy)
            j1.q_2.P(q2.i_2.d, composer, rowLocals)
            val setKeyHash = q2.i_2.f
            if (composer.O || composer.J() != rowKeyHash) {
                j1.l_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            // Here the row content goes through a0.e_2.r with a u1_2 wrapper around the composer,
            // not through a0.e_2.s.
            a0.e_2.r(0, rowContent, u1_2(composer), composer, 2058660585)
            // This action is built anew on every pass. Its slots receive statusState first, then
            // list and level states alternately (first list, first level, second list, and so on),
            // and fourthListState last.
            val syncAction = BootstrapSyncAction(
                repository,
                onMessage,
                repositoryScope,
                repositorylLocal,
                statusState,
                firstListState,
                firstLevelState,
                secondListState,
                secondLevelState,
                thirdListState,
                thirdLevelState,
                fourthListState
            )
            val rowScope = v0.s0_2.a
            // Both buttons get the same rowScope.a(companion, 1.0f) modifier.
            val syncModifier = rowScope.a(companion, 1.0f)
            // The enabled flag is the negation of busyState, so busyState must hold a Boolean or
            // this cast throws.
            f1_2.k(syncAction, syncModifier, !(busyState.getValue() as Boolean), null, null, null, null, null,
                ObuhvatCardContent.bootstrapButtonContent, composer, 805306368, 504)
            // Also rebuilt each pass with index 0. busyState fills its first state slot, so the
            // flow receives the same flag that disables these buttons.
            f1_2.a(
                LaunchScanCoroutineAction(
                    repositoryScope,
                    busyState,
                    repositorylLocal,
                    statusState,
                    firstLevelState,
                    secondLevelState,
                    thirdLevelState,
                    fourthLevelState,
                    onMessage,
                    onEn,
                    0
                ),
                rowScope.a(companion, 1.0f),
                !(busyState.getValue() as Boolean),
                null,
                null,
                null,
                null,
                null,
                null,
                ObuhvatCardContent.launchButtonContent,
                composer,
                805306368,
                504
            )
            // This closing call follows the row's two buttons, matching the row set-up above.
            j1.l_2.r(composer, false, true, false, false)
        }
        return Unit
    }
}
