/*
 * Wraps five untyped captures and an index into a no-argument callback. Its only action, at index
 * 0, saves offline, and any other index does nothing.
 */
package app.servis.workflow

import android.content.Context
import com.veltavio.zopservis.data.session.SessionStore
import ma.launch
import ra.e_2

class CaptureLambda(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val fourth: Any,
    private val fifth: Any,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Each cast throws ClassCastException if a capture has a different type, so the caller
            // must pass the captures in exactly this order.
            0 -> (first as e_2).launch {
                (second as ServisState).saveOffline(
                    context = third as Context,
                    sessionStore = fourth as SessionStore,
                    workflow = fifth as IspravaWorkflow,
                )
            }
        }
    }
}
