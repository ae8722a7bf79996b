// Kind 2 of app.servis.ui.IndexedLambda2, parked out of the build: material3's IconButton restart
// (g1.f1_2.h: onClick, modifier, enabled, IconButtonColors, MutableInteractionSource, content), which the
// linked library runs itself.
package app.servis.ui

class IndexedLambda2LibraryKinds {

    constructor(onClick: () -> Unit, modifier: v1.p_2, enabled: Boolean, shape: g1.t1_2, colors: u0.l_2, content: r1.a_2, i: Int) {
        this.kind = 2
        this.first = onClick
        this.second = modifier
        this.flag = enabled
        this.third = shape
        this.fourth = colors
        this.fifth = content
    }

    fun invoke(p1: Any?, p2: Any?): Any? {
        val p = p1 as j1.p_2
        run {
            val viewAmount1 = first as () -> Unit
            val getPos = second as v1.p_2
            val raw = third as g1.t1_2
            val colors = fourth as u0.l_2
            val g5 = fifth as r1.a_2
            val key2 = j1.q_2.Q(196609)
            g1.f1_2.h(viewAmount1, getPos, flag, raw, colors, g5, p, key2)
            return Unit
        }
    }

    val kind: Int
    val flag: Boolean
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
}
