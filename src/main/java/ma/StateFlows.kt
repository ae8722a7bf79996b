package ma

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** `StateFlowImpl.updateState(expected, new)`: a null [expected] sets the value whatever it was. */
fun <T> MutableStateFlow<T>.i(expected: T?, value: T): Boolean =
    if (expected == null) { this.value = value; true } else compareAndSet(expected, value)

/** `StateFlow.getValue()`. */
fun <T> StateFlow<T>.getValue(): T = value
