/*
 * Wraps a tint colour in a one-argument function whose kind picks the path. Kind 0 casts the
 * target to y1.c_2 and draws with a paint built from the tint, and any other kind adds a cursor
 * entry to a w2.i_2 node and returns Unit.
 */
package app.cardui

import app.inspection.ui.u6_2
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.cardui.c_2
import app.cardui.l0_2

// Kind 0 draws with a tint filter, any other kind sets the cursor handle semantics.
class TintApplier(val tint: Long, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        if (kind == 0) {
            val scope = target as y1.c_2
             val w = a2.f_2.d(scope.L.b())
             // r is half of the width w read through a2.f_2.d. For example, a w of 48 gives an r
             // of 24, which sizes the stroke and is passed to c_2.
             val r = w / 2f
             val stroke = u6_2.d(scope, r)

             // From API 29 the filter comes from b2.p_2.a.a. Older versions build a
             // PorterDuffColorFilter from the converted tint and the mode produced by b2.c_2.b(5).
             val androidFilter = if (Build.VERSION.SDK_INT >= 29) {
                 b2.p_2.a.a(tint, 5)
             } else {
                 PorterDuffColorFilter(b2.f0_2.o(tint), b2.c_2.b(5))
             }
             val paint = b2.n_2(tint, 5, androidFilter)
             return scope.c(c_2(r, stroke, paint))
        } else {
             val node = target as w2.i_2
             node.d(d1.y_2.c, d1.x_2(l0_2.Cursor, tint, 2, true))
             return Unit
        }
    }
}
