/*
 * Fills a w2.i_2 semantics receiver from the constructor's state. The current value state.a and a
 * range built from settings.b are written first, then the flag keys for disabled and read-only.
 * After that come action handlers, each wrapped as w2.a_2(null, handler) under a w2.h key. Which
 * handlers are added depends on isEnabled, isReadOnly, isSingleLine and y2.w_2.b(settings.b).
 */
package app.cardui

import app.cardui.a0_2
import app.cardui.b0_2
import app.cardui.c0_2
import app.cardui.r_2
import app.cardui.v
import app.cardui.x1_2
import app.cardui.y_2
import app.cardui.z_2

class SemanticsConfigurator(
    private val state: e3.b0_2,
    private val settings: e3.u_2,
    private val isEnabled: Boolean,
    private val isReadOnly: Boolean,
    private val callback: e3.m_2,
    private val isSingleLine: Boolean,
    private val actions: x1_2,
    private val textStyle: e3.o_2,
    private val hint: d1.n0_2,
    private val inputHandler: z1.j_2
) : Function1<w2.i_2, Unit> {

    override fun invoke(receiver: w2.i_2) {
        val value = state.a
        w2.p_2.x.a(receiver, value)

        val range = y2.w_2(settings.b)
        w2.p_2.y.a(receiver, range)

        // The i and C keys are only ever set, never removed, so they are simply absent when the
        // field is enabled or editable.
        if (!isEnabled) {
            receiver.d(w2.p_2.i, Unit)
        }
        if (isReadOnly) {
            receiver.d(w2.p_2.C, Unit)
        }

        w2.r_2.c(receiver, v(actions, 2))

        val singleLine = isSingleLine

        val a_val = z_2(isSingleLine, isEnabled, actions, receiver)
        receiver.d(w2.h.h, w2.a_2(null, a_val))

        val a_val2 = a0_2(isSingleLine, isEnabled, actions, receiver, settings)
        receiver.d(w2.h.l, w2.a_2(null, a_val2))

        val a_val3 = b0_2(textStyle, isEnabled, settings, hint, actions)
        receiver.d(w2.h.g, w2.a_2(null, a_val3))

        val a_val4 = r_2(actions, callback)
        // The z key gets e3.l_2(1) just before the handler built from actions and callback is
        // stored under w2.h.m.
        receiver.d(w2.p_2.z, e3.l_2(1))
        receiver.d(w2.h.m, w2.a_2(null, a_val4))

        val a_val5 = c0_2(actions, inputHandler, singleLine)
        receiver.d(w2.h.b, w2.a_2(null, a_val5))

        val a_val6 = y_2(hint, 1)
        receiver.d(w2.h.c, w2.a_2(null, a_val6))

        // The y_2 handlers with codes 2 and 3 need y2.w_2.b(settings.b) to be false and the field
        // not read-only, and code 3 also needs it enabled and not single line. For example,
        // enabled, editable and multi-line gives codes 1, 2, 3 and 0, while read-only drops 2 and
        // 3.
        if (!y2.w_2.b(settings.b) && !isReadOnly) {
            val a_val7 = y_2(hint, 2)
            receiver.d(w2.h.n, w2.a_2(null, a_val7))
            if (isEnabled && !isSingleLine) {
                 val a_val8 = y_2(hint, 3)
                 receiver.d(w2.h.o, w2.a_2(null, a_val8))
            }
        }

        if (isEnabled && !isSingleLine) {
            val a_val9 = y_2(hint, 0)
            receiver.d(w2.h.p, w2.a_2(null, a_val9))
        }
    }
}
