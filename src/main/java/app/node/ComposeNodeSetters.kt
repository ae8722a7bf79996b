package app.node

/** `ComposeUiNode.Companion` under the names the rewrite gave it (see q2.i_2). */
object ComposeNodeSetters {
    @JvmField val constructor: q2.n_2 = q2.i_2.b
    @JvmField val measurePolicySetter: q2.h = q2.i_2.e
    @JvmField val localMapSetter: q2.h = q2.i_2.d
    @JvmField val compositeKeySetter: q2.h = q2.i_2.f
}
