package app.servis.ui

import androidx.compose.runtime.MutableState

/** The urgent list's filter buttons: kind 4 shows all, 5 only HITNO, 6 only UPOZORENJE. */
class StateActionLambda(private val filter: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        filter.value = when (kind) {
            5 -> "HITNO"
            6 -> "UPOZORENJE"
            else -> null
        }
    }
}
