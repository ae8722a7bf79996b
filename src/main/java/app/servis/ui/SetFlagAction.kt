package app.servis.ui

import androidx.compose.runtime.MutableState

/** Sets, clears or toggles [flagState] according to [flagKind]; kind 7 returns the current flag. */
@Suppress("UNCHECKED_CAST")
class SetFlagAction(
    state: MutableState<*>,
    val flagKind: Int,
) : () -> Any {
    val flagState = state as MutableState<Any?>
    private var below: MutableState<Any?>? = null

    /** The form over two states: the level under [state] (a lower filter level, the open dropdown) is emptied with it. */
    constructor(state: MutableState<*>, below: MutableState<*>, flagKind: Int) : this(state, flagKind) {
        this.below = below as MutableState<Any?>
    }

    /**
     * Returns Unit for every kind except 7.
     */
    override fun invoke(): Any {
        // Kind 1 empties both levels; kind 2 shows or hides the filters and closes the open dropdown.
        below?.let { it.value = ""; flagState.value = if (flagKind == 1) "" else !(flagState.value as Boolean); return Unit }
        when (flagKind) {
            0 -> flagState.value = true
            1 -> flagState.value = false
            2 -> flagState.value = true
            3 -> flagState.value = false
            4 -> flagState.value = null
            // Kinds 5, 6, 11 to 14 and 19 store strings in the same state; a later toggle or kind
            // 7 on it would throw.
            5 -> flagState.value = "PPA"
            6 -> flagState.value = "HIDRANT_MESTO"
            // Throws if the state holds null or a non-Boolean.
            7 -> return flagState.value as Boolean
            // Toggles need a Boolean already stored; null makes them throw.
            8 -> flagState.value = !(flagState.value as Boolean)
            9 -> flagState.value = !(flagState.value as Boolean)
            10 -> flagState.value = false
            11 -> flagState.value = "2 Vizuelno"
            12 -> flagState.value = "3 Merenja"
            13 -> flagState.value = "2 Servis"
            14 -> flagState.value = "2 Servis"
            15 -> flagState.value = !(flagState.value as Boolean)
            16 -> flagState.value = !(flagState.value as Boolean)
            17 -> flagState.value = null
            18 -> flagState.value = null
            19 -> flagState.value = ""
            20 -> flagState.value = !(flagState.value as Boolean)
            21 -> flagState.value = null
            22 -> flagState.value = true
            23 -> flagState.value = false
            24 -> flagState.value = false
            25 -> flagState.value = true
            26 -> flagState.value = true
            27 -> flagState.value = false
            // Kinds with the same write have the same effect; any kind outside 0 to 28 toggles.
            28 -> flagState.value = false
            else -> flagState.value = !(flagState.value as Boolean)
        }
        return Unit
    }
}
