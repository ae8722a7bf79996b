package servis.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// A state's value under the getter and setter names compiled-form code calls.
fun <T> State<T>.getValue(): T = value
fun <T> MutableState<T>.setValue(newValue: T) { value = newValue }
