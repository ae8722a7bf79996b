package app.ppa.service

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A no-op for parameters that need a () -> Unit when there is nothing to do.
 */
internal object DefaultAction : () -> Unit {

    override fun invoke() {
    }
}

// Creates a state that starts with the value "g".
internal object InitialValueState : () -> MutableState<String> {

    override fun invoke(): MutableState<String> = mutableStateOf("g")
}
