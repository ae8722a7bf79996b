// Library bodies of app.servis.ui.DisposeAction, parked out of the build: R8 merged the dispose actions of
// activity's ActivityResultRegistry launcher, the ui Dialog and Popup windows, lazy-layout pinning and other
// library effects into the app class; the linked libraries run them. Kind 0 (FLAG_SECURE cleared) is built.
package app.servis.ui

import android.app.Activity
import android.os.Build
import android.os.Parcelable
import android.util.Log
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.compose.runtime.DisposableEffectResult

/**
 * Takes the same kind and target pair as DisposeAction but does not implement
 * DisposableEffectResult; its dispose is a plain method.
 */
class DisposeActionLibraryKinds(private val kind: Int, private val target: Any?) {

    fun dispose() {
        // Kinds 1 to 8 have their own branches. Any other value, including 0 and anything above 8,
        // takes the last branch.
        when (kind) {
            1 -> (target as d1.n0_2).j()
            2 -> {
                // Unregisters the launcher and drops any result still pending for its key.
                val launcher = (target as c.a_2).a
                // result stays null only when launcher is null, which leads to the
                // IllegalStateException below. A non-null launcher ends with result set to Unit.
                var result: Any? = null
                if (launcher != null) {
                    val registry = launcher.a
                    val key = launcher.b
                    val parcelableResults = registry.g
                    val pendingResults = registry.f
                    // The key's entry in registry.b, and the matching request code in registry.a,
                    // are removed only when the key is absent from registry.d.
                    if (!registry.d.contains(key)) {
                        val requestCode = registry.b.remove(key) as Int?
                        if (requestCode != null) {
                            registry.a.remove(requestCode)
                        }
                    }
                    registry.e.remove(key)
                    // A pending result for the key is logged before it is removed, so the loss
                    // shows in the log.
                    if (pendingResults.containsKey(key)) {
                        Log.w(
                            "ActivityResultRegistry",
                            "Dropping pending result for request $key: ${pendingResults[key]}"
                        )
                        pendingResults.remove(key)
                    }
                    if (parcelableResults.containsKey(key)) {
                        // From API 34 the lookup goes through z3.d_2.a. Below that, getParcelable
                        // is read and kept only if it is an instance of e.a_2; otherwise result
                        // stays null in the log line.
                        if (Build.VERSION.SDK_INT >= 34) {
                            result = z3.d_2.a(parcelableResults, key, e.a_2::class.java)
                        } else {
                            val parcelable = parcelableResults.getParcelable<Parcelable>(key)
                            if (e.a_2::class.java.isInstance(parcelable)) {
                                result = parcelable
                            }
                        }
                        Log.w("ActivityResultRegistry", "Dropping pending result for request $key: $result")
                        parcelableResults.remove(key)
                    }
                    if (registry.c[key] != null) {
                        throw ClassCastException()
                    }
                    // The parcelable read above only feeds the log message, and result is
                    // overwritten with Unit here.
                    result = Unit
                }
                if (result == null) {
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }

            3 -> {
                val listener = target as g1.r1_2
                val view = listener.M
                // The global layout listener is removed only while L is true, and L is then
                // cleared so a repeat call skips that step. The attach-state listener is removed
                // in every case.
                if (listener.L) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    listener.L = false
                }
                view.removeOnAttachStateChangeListener(listener)
            }

            // removeViewImmediate detaches the view synchronously, so the window is gone before
            // dispose returns.
            4 -> {
                val window = target as h1.i_2
                window.c()
                androidx.lifecycle.r0_2.g(window, null)
                window.U.viewTreeObserver.removeOnGlobalLayoutListener(window)
                window.W.removeViewImmediate(window)
            }

            5 -> {
                val dialog = target as o3.n_2
                dialog.dismiss()
                dialog.R.c()
            }

            // Same teardown as kind 4, except that no global layout listener is removed.
            6 -> {
                val popup = target as o3.p_2
                popup.c()
                androidx.lifecycle.r0_2.g(popup, null)
                popup.b0.removeViewImmediate(popup)
            }

            7 -> {
                (target as r2.f1_2).a.invoke()
            }

            8 -> {
                (target as x0.m_2).d = null
            }

            else -> {
                // count is read once before the loop, so b() runs exactly that many times even if
                // d.g() changes in the meantime. A count of 3 gives three calls; zero or a
                // negative count gives none.
                val pinnedItem = target as x0.s_2
                val count = pinnedItem.d.g()
                for (i in 0 until count) {
                    pinnedItem.b()
                }
            }
        }
    }
}
