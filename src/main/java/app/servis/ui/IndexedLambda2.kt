/*
 * A two-argument function holding a kind, a Boolean flag and five captured values. invoke casts
 * its first argument to j1.p_2 and, by kind, calls SectionView.content (kind 0),
 * MeasurementFormContent.content (kind 1), or otherwise ServisCardComponents.card. It passes the
 * captured values cast back to the types each call expects, plus the flag, the j1.p_2 and an Int
 * from j1.q_2.Q. The first constructor always yields kind 0, while the second takes its kind from
 * the last parameter.
 */
package app.servis.ui

import app.inspection.input.MeasurementInputAction
import app.inspection.model.MeasurementHint
import app.inspection.model.MeasurementValue
import app.inspection.model.SectionType
import app.inspection.ui.MeasurementFormContent
import app.inspection.ui.SectionView
import app.inspection4.ServisCardComponents
import app.servis.dialog.AlertServis
import app.servis.dialog.CardAction
import app.servis.dialog.DialogServisState
import com.veltavio.zopservis.data.ServisMobileCardDto
import kotlin.jvm.internal.Lambda

class IndexedLambda2 : Lambda<Any?>, (Any?, Any?) -> Any? {

    /**
     * Always builds kind 0. The two DialogServisState arguments land in fields typed Function<*>,
     * so they must be function values for this to compile.
     */
    constructor(v: Boolean, list: List<*>, a0: SectionListState, visibleSpan: AlertServis, columnWidth: DialogServisState, a01: DialogServisState, i: Int) : super(2) {
        val context3 = list
        this.kind = 0
        this.flag = v
        this.first = context3
        this.second = a0
        this.third = visibleSpan
        this.fourth = columnWidth
        this.fifth = a01
    }

    /**
     * The kind comes from a0_0. A 1 selects the measurement form, and any value other than 0 or 1
     * falls through to the card call.
     */
    constructor(title: Any?, a0: Any?, minHeight: Any?, expanded: Boolean, onToggleExpanded: Function<*>, block: Function<*>, i: Int, a0_0: Int) : super(2) {
        val pads = minHeight
        this.kind = a0_0
        this.flag = expanded
        this.first = title
        this.second = a0
        this.third = pads
        this.fourth = onToggleExpanded
        this.fifth = block
    }

    /**
     * p1 is cast to j1.p_2 before dispatch, so a wrong type throws ClassCastException whatever the
     * kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val p = p1 as j1.p_2
        when (kind) {
            0 -> {
                val g13 = first as List<*>
                val containerRadius2 = second as SectionListState
                val animationName = third as AlertServis
                val callback = fourth as DialogServisState
                val fragmentRegistry = fifth as DialogServisState
                // Each branch passes its own constant to j1.q_2.Q and hands the result on as the
                // last argument of its call.
                val size56 = j1.q_2.Q(65)
                SectionView.content(flag, g13, containerRadius2, animationName, callback, fragmentRegistry, p, size56)
                return Unit
            }
            1 -> {
                val modifier2 = first as SectionType
                val category = second as MeasurementHint
                val adjectiveIndex = third as MeasurementValue
                // fourth is stored only as Function<*>, so this cast requires it to have been
                // built from a one-argument function.
                val tVar = fourth as (Any?) -> Any?
                val sVar = fifth as MeasurementInputAction
                val iVar = j1.q_2.Q(1)
                MeasurementFormContent.content(modifier2, category, adjectiveIndex, flag, tVar, sVar, p, iVar)
                return Unit
            }
            // Kind 2, material3's IconButton restart, is parked in IndexedLambda2LibraryKinds.
        }
        // Any kind other than 0 or 1 lands here. The casts then require a card DTO, a no-argument
        // callback, a MobileCardState and two CardAction values, in that order.
        val resolver9 = first as ServisMobileCardDto
        val state9 = second as () -> Unit
        val fragmentContainerC0c = third as MobileCardState
        val token2 = fourth as CardAction
        val content2 = fifth as CardAction
        val q9 = j1.q_2.Q(9)
        ServisCardComponents.card(resolver9, state9, fragmentContainerC0c, flag, token2, content2, p, q9)
        return Unit
    }

    /**
     * Picks the branch in invoke and is fixed at construction.
     */
    val kind: Int
    /**
     * Passed through unchanged as the Boolean argument of whichever call runs.
     */
    val flag: Boolean
    /**
     * first to fifth are untyped slots whose meaning depends on kind, and invoke casts each back
     * before use.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Function<*>
    val fifth: Function<*>

}
