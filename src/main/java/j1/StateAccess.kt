package j1

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** `MutableState.setValue(value)` as compiled code calls it. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** `State.getValue()` as compiled code calls it. */
fun <T> State<T>.getValue(): T = value
