package app.lambdas

import app.ppa.service.NumericField
import app.ppa.service.ServiceCardSection
import app.ppa.service.ServiceStepsPage
import app.ppa.service.TextInputField
import app.ui.AnimatedText
import app.ui.AppDialog
import app.ui.InfoRow
import app.ui.LabelValueRow
import app.ui.OptionSelector
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/**
 * Restart callback for composables: re-invokes the target selected by [kind]
 * with the captured arguments and the given composer.
 */
class ComposableDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flags: Int,
    private val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Fixes kind 5, whose casts expect exactly these three g1 types.
     */
    constructor(first: g1.z0_2, second: g1.h4_2, third: g1.d5_2, flags: Int) :
        this(first, second, third, flags, 5)

    constructor(title: String, checked: Boolean?, onToggle: (Boolean) -> Unit, flags: Int) :
        this(title, checked, onToggle, flags, 1)

    constructor(label: String, value: Double?, onValueChange: (Double) -> Unit, flags: Int) :
        this(label, value, onValueChange, flags, 2)

    /**
     * The content lambda goes into third, where kind 9 casts it. first and second are forwarded to
     * it.
     */
    constructor(content: r1.a_2, first: Any?, second: Any?, flags: Int) :
        this(first, second, content, flags, 9)

    /**
     * p1 must be the composer. p2 is ignored.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j1.p_2
        // Every kind except 9 passes Q(flags or 1), so bit 0 is set before Q is applied.
        val changed = j1.q_2.Q(flags or 1)
        when (kind) {
            0 -> a7.u6_2.a(
                first as d1.l_2,
                second as d1.k_2,
                third as r1.a_2,
                composer,
                changed,
            )

            1 -> ServiceStepsPage(
                first as String,
                second as Boolean?,
                third as (Boolean) -> Unit,
                composer,
                changed,
            )

            2 -> NumericField(
                first as String,
                second as Double?,
                third as (Double) -> Unit,
                composer,
                changed,
            )

            // Kinds without a matching secondary constructor must be given an explicit kind. A
            // mismatched kind only fails with ClassCastException when invoked.
            3 -> ServiceCardSection(
                first as PpaServiceUpdateRequest,
                second as ServisMobileCardDto,
                third as (PpaServiceUpdateRequest) -> Unit,
                composer,
                changed,
            )

            4 -> TextInputField(
                first as String,
                second as String,
                third as (String) -> Unit,
                composer,
                changed,
            )

            5 -> g1.f1_2.i(
                first as g1.z0_2,
                second as g1.h4_2,
                third as g1.d5_2,
                composer,
                changed,
            )

            6 -> a7.l8_2.a(
                first as () -> Unit,
                second as o3.s_2,
                third as r1.a_2,
                composer,
                changed,
            )

            // Function-type casts are unchecked, so a wrong parameter type fails only when the
            // lambda is called.
            7 -> o2.s0_2.b(
                first as o2.v0_2,
                second as v1.p_2,
                third as (Any?, Any?) -> Any?,
                composer,
                changed,
            )

            8 -> AppDialog(
                first as () -> Unit,
                second as o3.m_2,
                third as r1.a_2,
                composer,
                changed,
            )

            // The lambda's own restart passes the updated flags with bit 0 set afterwards.
            9 -> (third as r1.a_2).e(
                first,
                second,
                composer,
                j1.q_2.Q(flags) or 1,
            )

            10 -> (first as s1.f_2).e(
                second,
                third as r1.a_2,
                composer,
                changed,
            )

            11 -> InfoRow(
                first as String,
                second as String,
                third as String,
                composer,
                changed,
            )

            12 -> LabelValueRow(
                first as String,
                second as String,
                third as v1.p_2,
                composer,
                changed,
            )

            // The element type of the list and the callback parameter type are not checked here.
            13 -> OptionSelector(
                first as List<*>,
                second as String,
                third as (Any?) -> Unit,
                composer,
                changed,
            )

            14 -> AnimatedText(
                first as String,
                second as r0.e0_2,
                third as b1.e1,
                composer,
                changed,
            )

            else -> (first as x0.d0_2).e(
                second,
                third as r1.a_2,
                composer,
                changed,
            )
        }
    }
}
