// Kinds of app.cardui.ComposeLambdaWrapper parked out of the build (kinds 2, 7-9, 13-15 and the last are built).
// Library restart lambdas that R8 merged into the app class: 0 (t0_2.e), 1 (j6_2.a), 3 and 6 (material3 facades
// g1.f1_2.m/j), 4 (the DropdownMenu content column), 5 (the OutlinedTextField container box), 10 (AndroidView),
// 11 and 12 (CompositionLocalProvider) and 16 (ce.a, a lazy layout).
package app.cardui

import app.inspection.ui.j6_2
import android.view.View
import app.inspection4.ce
import app.inspection4.pa_2

/**
 * Holds a kind and three arguments like ComposeLambdaWrapper. Here invoke is a plain method rather
 * than an override, and its when has no else, so kinds 2, 7, 8, 9, 13, 14, 15 or any unlisted
 * value do nothing.
 */
class ComposeLambdaWrapperParkedKinds(private val kind: Int, private val first: Any?, private val second: Any?, private val third: Any?) {
    /**
     * Builds kind 10 with modifier as first and room as second, the reverse of the parameter
     * order. Kind 10 in invoke casts them back in that swapped order, and flags is dropped.
     */
    constructor(room: androidx.room.d_2, modifier: v1.p_2, callback: Function1<*, *>, flags: Int) : this(10, modifier, room, callback) {
    }

    fun invoke(p1: Any?, p2: Any?) {
         val composer = p1 as j1.p_2
         when (kind) {
             0 -> t0_2.e(first as v1.p_2, second as d1.n0_2, third as r1.a_2, composer, j1.q_2.Q(449))
             1 -> j6_2.a(first as g9.c_2, second as g9.a_2, third as g9.d_2, composer, j1.q_2.Q(1))
             3 -> g1.f1_2.m(first as View, second as k3.b_2, third as Function0<*>, composer, j1.q_2.Q(1))
             4 -> {
                 // Kind 4 masks the changed flags with 3, while kind 11 uses 0xb. For example, 2
                 // or 6 give 2 and take the composer.O() path when composer.B() is true, while 7
                 // gives 3 and builds the layout.
                 if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                     composer.O()
                 } else {
                     // The modifier is built from first through two b_2 calls, then combined with
                     // second by pa_2.c before the node is emitted.
                     val modifier = pa_2.c(androidx.compose.foundation.layout.b_2.i(androidx.compose.foundation.layout.b_2.g(first as v1.p_2,
                             0.0f, g1.g2_2.c, 1)), second as s0.n1_2)
                     val content = third as r1.a_2
                     // Kinds 4 and 5 run the same composer sequence: two T calls, then m(factory)
                     // or i0 depending on composer.O, then the measure policy and local map set
                     // through j1.q_2.P, then four r calls after content. They differ only in the
                     // first T key, the measure policy and how content is invoked, so the two
                     // sequences are kept in step.
                     composer.T(-483455358)
                     val measurePolicy = v0.p_2.a(v0.i_2.c, composer)
                     composer.T(-1323940314)
                     val hash = composer.P
                     val localMap = composer.n()
                     val factory = q2.i_2.b
                     val skippable = o2.s0_2.h(modifier)
                     composer.W()
                     if (composer.O) {
                         composer.m(factory)
                     } else {
                         composer.i0()
                     }
                     j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                     j1.q_2.P(q2.i_2.d, composer, localMap)
                     val setHash = q2.i_2.f
                     // j1.l_2.o is called with the hash captured above when composer.O is true or
                     // when composer.J() returns a different value.
                     if (composer.O || composer.J() != hash) {
                         j1.l_2.o(hash, composer, hash, setHash)
                     }
                     a0.e_2.r(0, skippable, j1.u1_2(composer), composer, 2058660585)
                     // Kind 4 calls content.b with v0.q_2.a and 6, while kind 5 calls
                     // content.invoke with the composer and 0.
                     content.b(v0.q_2.a, composer, 6)
                     composer.r(false)
                     composer.r(true)
                     composer.r(false)
                     composer.r(false)
                 }
             }
             5 -> {
                 val changed = (p2 as Number).toInt()
                 // zero is passed both to a0.e_2.s and to content, so neither receives the changed
                 // flags read from p2.
                 val zero = 0
                 if ((changed and 3) == 2 && composer.B()) {
                     composer.O()
                 } else {
                     val modifier = androidx.compose.ui.layout.a_2.c(v1.m_2.a, "Container")
                     // first must be a j1.v0_2 whose value is an a2.f_2. Its a field is the size
                     // given to g1.d3_2 along with the padding taken from second.
                     val size = ((first as j1.v0_2).value as a2.f_2).a
                     val padding = second as v0.k0_2
                     val spacing = g1.e3_2.a
                     val drawModifier = androidx.compose.ui.draw.a_2.c(modifier, g1.d3_2(size, padding))
                     val content = third as r1.a_2
                     composer.T(733328855)
                     val measurePolicy = v0.m_2.c(v1.b_2.L, true, composer)
                     composer.T(-1323940314)
                     val hash = composer.P
                     val localMap = composer.n()
                     val factory = q2.i_2.b
                     val skippable = o2.s0_2.h(drawModifier)
                     composer.W()
                     if (composer.O) {
                         composer.m(factory)
                     } else {
                         composer.i0()
                     }
                     j1.q_2.P(q2.i_2.e, composer, measurePolicy)
                     j1.q_2.P(q2.i_2.d, composer, localMap)
                     val setHash = q2.i_2.f
                     if (composer.O || composer.J() != hash) {
                         j1.l_2.o(hash, composer, hash, setHash)
                     }
                     a0.e_2.s(composer, skippable, composer, zero, 2058660585)
                     content.invoke(composer, zero)
                     composer.r(false)
                     composer.r(true)
                     composer.r(false)
                     composer.r(false)
                 }
             }
             6 -> g1.f1_2.j(first as androidx.lifecycle.v, second as Function1<*, *>, third as Function0<*>, composer, j1.q_2.Q(1))
             10 -> n3.j_2.a(second as androidx.room.d_2, first as v1.p_2, third as Function1<*, *>, composer, j1.q_2.Q(49))
             11 -> {
                 // Kind 11 checks the flags with 0xb before calling r2.c1_2.a with the literal 72.
                 // Kind 12 calls the same function with no check, passes j1.q_2.Q(73), and takes a
                 // q2.a1_2 as first.
                 if (((p2 as Number).toInt() and 0xb) == 2 && composer.B()) {
                     composer.O()
                 } else {
                     r2.c1_2.a(first as r2.t_2, second as r2.t0_2, third as Function2<*, *, *>, composer, 72)
                 }
             }
             12 -> r2.c1_2.a(first as q2.a1_2, second as r2.t0_2, third as Function2<*, *, *>, composer, j1.q_2.Q(73))
             16 -> ce.a(first as r.s_2, second as x0.n_2, third as o2.v0_2, composer, j1.q_2.Q(577))
         }
    }
}
