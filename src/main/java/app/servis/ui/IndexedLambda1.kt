/*
 * A one-argument function chosen by kind. Kind 0 secures the target activity's window and returns
 * a DisposeAction for it. Any other kind returns Unit.
 */
package app.servis.ui

import android.app.Activity
import kotlin.jvm.internal.Lambda

class IndexedLambda1(@JvmField val kind: Int, @JvmField val target: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val t = target as Activity?
                if (t != null) {
                    val android0 = t.window
                    if (android0 != null) {
                        // 8192 is WindowManager.LayoutParams.FLAG_SECURE. A null activity or
                        // window skips it, but a DisposeAction is still returned.
                        android0.addFlags(8192)
                    }
                }
                return DisposeAction(0, t)
            }
            // The other kinds are library bodies, parked in IndexedLambda1LibraryKinds.
            else -> return Unit
        }
    }
}
