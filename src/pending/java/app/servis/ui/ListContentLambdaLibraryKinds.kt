// Library branch of app.servis.ui.ListContentLambda, parked out of the build: R8 merged the restart lambda of
// material3's private CheckboxImpl (enabled, ToggleableState, modifier, colors) into the app class; the linked
// library runs it.
package app.servis.ui

class ListContentLambdaLibraryKinds(
    @JvmField val flag: Boolean, @JvmField val bits: Int, @JvmField val listA: Any?, @JvmField val listB: Any?, @JvmField val callback: Any?,
) {
    /**
     * Always selector 1, which stores state, modifier and colors in the list and callback slots.
     */
    constructor(flag: Boolean, state: x2.a_2, modifier: v1.p_2, colors: g1.m0_2, bits: Int) : this(
        flag,
        bits,
        state,
        modifier,
        colors
    )

    fun invoke(p1: Any?, p2: Any?): Any? {
                val composer = p1 as j1.p_2
                g1.q0_2.b(
                    flag,
                    listA as x2.a_2,
                    listB as v1.p_2,
                    callback as g1.m0_2,
                    composer,
                    j1.q_2.Q(bits or 1)
                )
                return q9.k_2.a
    }
}
