package app.inspection.ui

import androidx.compose.runtime.State

/** Reads of the screens' flag states: a state that holds true. */
object EntityInspectionScreens {
    @JvmStatic fun getBooleanState(state: State<*>): Boolean = state.value == true
    @JvmStatic fun isSet(state: State<*>): Boolean = state.value == true
}
