package j1

/** `MutableState.setValue(value)`, the setter of its `value` as compiled code calls it. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
