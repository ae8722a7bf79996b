// Shim: ComposeUiNode.Companion under the name the rewrite gave it.
package uinode

object NodeOps {
    @JvmField val constructor: q2.n_2 = q2.i_2.b
    @JvmField val setMeasurePolicy: q2.h = q2.i_2.e
    @JvmField val setLocalMap: q2.h = q2.i_2.d
    @JvmField val setKeyHash: q2.h = q2.i_2.f
}
