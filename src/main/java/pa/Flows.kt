@file:Suppress("ClassName", "FunctionName")

// Shim for the R8 names of kotlinx.coroutines.flow (package pa of the minified build).
package pa

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** StateFlowKt; [a] is `MutableStateFlow(value)`. */
object t_2 {
    @JvmStatic fun <T> a(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}

/** ReadonlyStateFlow: the read-only view of a state flow. */
fun <T> p_2(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

/** StateFlowImpl.updateState(expected, new); a null expected state sets the value unconditionally. */
fun <T> MutableStateFlow<T>.i(expected: Any?, update: T): Boolean =
    if (expected == null) { value = update; true } else compareAndSet(expected as T, update)
