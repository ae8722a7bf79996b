/*
 * These are composable content blocks selected by caseIndex. Each branch casts its three arguments
 * to a scope, a j1.p_2 composer and an Int flag set, and reads its inputs from the six untyped
 * captured slots. The type each slot must hold depends on the branch, so the creator has to match
 * them. The secondary constructor fixes the layout for branch 2: typeState in slot 0, the four
 * navigation actions in slots 1-4 and onBack in slot 5. Callbacks handed to child widgets are
 * stored with composer.f0 and read back with composer.J.
 */
package servis.ui

import b0.AreaSelectors
import app.cardui.CardCallbacks
import g1.d5_2
import g1.e5_2
import g1.f1_2
import g1.z4_2
import app.search.CallbackAction
import app.servis.ui.ValueChangeLambda as TypeFilterAction
import j1.AnyState as v0_2
import app.servis.workflow.NavActionLambda
import app.inspection2.AreaCardContent
import o2.s0_2
import app.theme.AppColors
import app.paging.r0_2
import app.inspection4.ComposeWidgets
import app.inspection4.InspectionScreens
import app.inspection4.ScreenHeaders
import app.inspection4.kd
import j1.B
import j1.J
import j1.O
import j1.P
import j1.T
import j1.W
import j1.d
import j1.f
import j1.f0
import j1.g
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
import g1.g
import g1.h
import g1.i
import g1.k
import g1.m
import g1.n
import g1.o

// Sadržaj kartica i ekrana; caseIndex bira šta se iscrtava:
// 0 = kartica za izbor oblasti, 1 = kartica sa naslovom i listom vrednosti,
// ostalo = ekran za skeniranje i unos.
class ZopContentLambda(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    // Ekran za skeniranje i unos; firstUnusedAction i secondUnusedAction se ne čuvaju.
    constructor(
        qrScanAction: NavActionLambda,
        firstFlowAction: NavActionLambda,
        secondFlowAction: NavActionLambda,
        thirdFlowAction: NavActionLambda,
        firstUnusedAction: Function0<Unit>,
        secondUnusedAction: Function0<Unit>,
        onBack: Function0<Unit>,
        typeState: v0_2
    ) : this(typeState, qrScanAction, firstFlowAction, secondFlowAction, thirdFlowAction, onBack, 2)

    /**
     * The three arguments are cast before the skip test. A caller passing other types gets a
     * ClassCastException even on a pass that draws nothing.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        // j1.k_2.a is the marker compared with composer.J() results to decide whether a callback
        // must be built and stored.
        val empty = j1.k_2.a
        when (caseIndex) {
            // -- kartica za izbor oblasti --
            0 -> {
                val scope = a as v0.q_2
                val composer = b as j1.p_2
                val changed = (c as Number).toInt()
                val areaState = captured0 as v0_2
                // 0x51 keeps bits 0, 4 and 6 of changed. Only when the result is exactly 16 and
                // composer.B() is true does composer.O() run instead of drawing. Examples: changed
                // = 16 or 18 (bit 1 is masked off) skips; 17 gives 17 and draws.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val titleStyle = (composer.k(e5_2.a) as d5_2).h
                    z4_2.b("Izbor oblasti", null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        196614, 0, 65502)
                    // The area state must hold a String; any other value throws before the
                    // selector is drawn.
                    val value = areaState.getValue() as String
                    // The J/f0 lookup sits between T(1853026483) and r(false), the same bracket
                    // used around each stored callback in this file.
                    composer.T(1853026483)
                    val areaChanged = composer.f(areaState)
                    val secondState = captured1 as v0_2
                    val thirdState = captured2 as v0_2
                    val fourthState = captured3 as v0_2
                    val fifthState = captured4 as v0_2
                    val sixthState = captured5 as v0_2
                    // A new AreaChangeLambda over all six states is built only when
                    // composer.f(areaState) is true or J() returned the empty marker. Otherwise
                    // the stored object is cast and reused, so swapping only one of the other five
                    // captured states does not rebuild it.
                    var remembered = composer.J()
                    if (areaChanged || remembered == empty) {
                        val callback = AreaChangeLambda(areaState, secondState, thirdState, fourthState, fifthState,
                            sixthState, 0)
                        composer.f0(callback)
                        remembered = callback
                    }
                    val onAreaChange = remembered as Function1<String, Unit>
                    composer.r(false)
                    AreaSelectors.AreaSelector(value, onAreaChange, composer, 0)
                }
                return Unit
            }
            // -- kartica sa naslovom, dugmetom i listom vrednosti --
            1 -> {
                val scope = a as v0.q_2
                val composer = b as j1.p_2
                val changed = (c as Number).toInt()
                // contentChanged stays 0 and is passed to both a0.e_2.s calls below.
                val contentChanged = 0
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val companion = v1.m_2.a
                    // The card modifier starts from full width (1.0f) and then gets the value 10
                    // through b_2.e. The row below reuses only the full-width step.
                    val cardModifier = androidx.compose.foundation.layout.b_2.e(
                        androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 10
                    )
                    val defaultArrangement = v0.i_2.a
                    val columnSpacing = v0.f_2(6)
                    // Slot contract for this branch: 0 label String, 1 value-change callback, 2
                    // option list, 3 no-arg action, 4 selected String, 5 selection callback. Any
                    // mismatch throws at its cast.
                    val label = captured0 as String
                    val onValueChange = captured1 as Function1<String, Unit>
                    val options = captured2 as List<String>
                    val onAction = captured3 as Function0<Unit>
                    val selectedValue = captured4 as String
                    val onSelect = captured5 as Function1<String, Unit>
                    composer.T(-483455358)
                    // The column and the row below are built in the same order. First policy, key
                    // hash and locals are read. Then m(nodeConstructor) or i0() runs depending on
                    // composer.O. Finally policy and locals are written through the q2.i_2
                    // setters.
                    val columnPolicy = v0.p_2.a(columnSpacing, composer)
                    composer.T(-1323940314)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.n()
                    val nodeConstructor = q2.i_2.b
                    val columnContent = s0_2.h(cardModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = q2.i_2.e
                    j1.q_2.P(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = q2.i_2.d
                    j1.q_2.P(setLocals, composer, columnLocals)
                    val setKeyHash = q2.i_2.f
                    // The key hash is written when composer.O is set or J() returns a different
                    // value; an equal value skips the write.
                    if (composer.O || composer.J() != columnKeyHash) {
                        j1.l_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    // The column content is emitted through a0.e_2.s with flag 0 and key
                    // 2058660585; the row repeats this with its own content.
                    a0.e_2.s(composer, columnContent, composer, contentChanged, 2058660585)
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val rowArrangement = v0.i_2.f
                    val rowAlignment = v1.b_2.P
                    composer.T(693286680)
                    // The row takes arrangement v0.i_2.f and alignment v1.b_2.P, whereas the
                    // column only received a spacing of 6.
                    val rowPolicy = r0_2.a(rowArrangement, rowAlignment, composer)
                    composer.T(-1323940314)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowContent = s0_2.h(rowModifier)
                    composer.W()
                    if (composer.O) {
                        composer.m(nodeConstructor)
                    } else {
                        composer.i0()
                    }
                    j1.q_2.P(setMeasurePolicy, composer, rowPolicy)
                    j1.q_2.P(setLocals, composer, rowLocals)
                    if (composer.O || composer.J() != rowKeyHash) {
                        j1.l_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    a0.e_2.s(composer, rowContent, composer, contentChanged, 2058660585)
                    val typography = e5_2.a
                    val labelStyle = (composer.k(typography) as d5_2).i
                    z4_2.b(label, null, 0L, 0L, d3.l_2.Q, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 196608, 0,
                        65502)
                    composer.T(-2108367352)
                    // The icon action is rebuilt only when composer.f(onValueChange) is true or
                    // nothing is stored yet. It wraps onValueChange with CallbackAction index 3.
                    val callbackChanged = composer.f(onValueChange)
                    var remembered = composer.J()
                    if (callbackChanged || remembered == empty) {
                        remembered = CallbackAction(onValueChange, 3)
                        composer.f0(remembered)
                    }
                    val iconAction = remembered as Function0<Unit>
                    composer.r(false)
                    f1_2.n(iconAction, null, false, null, null, null, null, AreaCardContent.iconButtonContent, composer,
                        805306368, 510)
                    // j1.l_2.r is called once after the row's children and once after the list,
                    // mirroring the row and column set-ups above. The two calls must stay in that
                    // order.
                    j1.l_2.r(composer, false, true, false, false)
                    val hintStyle = (composer.k(typography) as d5_2).o
                    // The hint sits between the header row and the list and uses
                    // AppColors.secondaryText.
                    z4_2.b("Izaberi vrednost sa liste. Tastatura se ne otvara za opcione filtere.", null,
                        AppColors.secondaryText, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 390, 0, 65530)
                    val listModifier = androidx.compose.foundation.layout.c_2.g(companion, 0.0f, 150, 1)
                    // CardCallbacks bundles options, onAction, onValueChange, the selected value
                    // and onSelect with index 3. The list and the icon button therefore share the
                    // same onValueChange.
                    kd.a(6, 254, CardCallbacks(options, onAction, onValueChange, selectedValue, onSelect, 3), composer,
                        null, null, null, null, listModifier, null, false)
                    j1.l_2.r(composer, false, true, false, false)
                }
                return Unit
            }
            // -- ekran za skeniranje i unos --
            else -> {
                val scope = a as v0.q_2
                val composer = b as j1.p_2
                val changed = (c as Number).toInt()
                // Slot 0 must be a state holding a String; the header, the selector and the flow
                // buttons each cast it again.
                val typeState = captured0 as v0_2
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The header icon depends on the type text. Exactly "OPREMA" picks the first
                    // symbol; any other value, even "oprema", gives "H".
                    ScreenHeaders.ScreenHeader(
                        "Skeniranje i unos",
                        "Izaberi tok za PP aparate ili hidrantska mesta.",
                        if (typeState.getValue() as String == "OPREMA") "\uD83E\uDDEF" else "H",
                        null,
                        null,
                        composer,
                        54,
                        24
                    )
                    val selectedType = typeState.getValue() as String
                    composer.T(744395085)
                    var remembered = composer.J()
                    // Unlike branch 0, TypeFilterAction is built only when nothing is stored yet,
                    // never because typeState changed. Passing a different typeState object later
                    // keeps the callback made for the first one.
                    if (remembered == empty) {
                        remembered = TypeFilterAction(typeState, 12)
                        composer.f0(remembered)
                    }
                    val onTypeChange = remembered as Function1<String, Unit>
                    composer.r(false)
                    InspectionScreens.EntityTypeSelector(selectedType, onTypeChange, composer, 48)
                    // Slot 1 must be a NavActionLambda and goes to the QR button unwrapped.
                    ComposeWidgets.ActionButton("▦  Otvori QR skener", captured1 as NavActionLambda, null, false,
                        composer, 6, 12)
                    // Slots 2-4 go to EntryFlowButtons in order, together with the current type
                    // text.
                    InspectionScreens.EntryFlowButtons(
                        typeState.getValue() as String,
                        captured2 as NavActionLambda,
                        captured3 as NavActionLambda,
                        captured4 as NavActionLambda,
                        composer,
                        0
                    )
                    composer.T(744404049)
                    composer.r(false)
                    // Slot 5 must be a no-arg callback; the secondary constructor puts onBack
                    // there.
                    ComposeWidgets.SecondaryButton("Nazad", captured5 as Function0<Unit>, null, false, composer, 6, 12)
                }
                return Unit
            }
        }
    }
}
