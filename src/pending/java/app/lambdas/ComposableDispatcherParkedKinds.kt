// Branches of app.lambdas.ComposableDispatcher.invoke parked out of the build. Kinds 0 and 5-10 and the last
// (else) are library restart lambdas that R8 merged into the app class: material3 MaterialTheme (5), the ui
// Dialog (8), SubcomposeLayout (7), a ComposableLambda's own restart (9), SaveableStateHolder's provider (10) and
// other library composables on minified types (a7.u6_2, a7.l8_2, x0.d0_2); the linked library runs them.
package app.lambdas

import app.ui.AppDialog

class ComposableDispatcherParkedKinds(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val flags: Int,
    private val kind: Int,
) {
    /**
     * Fixes kind 5, whose casts expect exactly these three g1 types.
     */
    constructor(first: g1.z0_2, second: g1.h4_2, third: g1.d5_2, flags: Int) :
        this(first, second, third, flags, 5)

    /**
     * The content lambda goes into third, where kind 9 casts it. first and second are forwarded to
     * it.
     */
    constructor(content: r1.a_2, first: Any?, second: Any?, flags: Int) :
        this(first, second, content, flags, 9)
    fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as j1.p_2
        val changed = j1.q_2.Q(flags or 1)
        when (kind) {
            0 -> a7.u6_2.a(
                first as d1.l_2,
                second as d1.k_2,
                third as r1.a_2,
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

            else -> (first as x0.d0_2).e(
                second,
                third as r1.a_2,
                composer,
                changed,
            )
        }
    }
}
