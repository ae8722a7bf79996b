/*
 * Routes one incoming value into a single Compose state, with kind choosing how. Most kinds store
 * the value after a cast to String, Boolean or PpaServiceUpdateRequest. Kind 3 toggles a key in a
 * list, kind 12 forwards to a callback held in the state, kind 19 stores a normalized string, and
 * kind 20 drops spare parts from a request.
 */
package app.servis.ui

import androidx.compose.runtime.MutableState
import app.inspection4.normalize
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

@Suppress("UNCHECKED_CAST")
class ServisCallbackB(
    state: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The unchecked cast lets any value be written. A wrong type is not caught here, only where a
     * reader of the state casts it.
     */
    private val state = state as MutableState<Any?>


    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> state.value = p1 as String
            1 -> state.value = p1 as String
            2 -> state.value = p1 as String
            3 -> {
                // Toggle example: with the list [a, b], key b gives [a] and key c gives [a, b, c].
                // Removal with minus drops only the first equal element.
                val key = p1 as String
                state.value = if ((state.value as List<String>).contains(key)) {
                    (state.value as List<String>) - key
                } else {
                    (state.value as List<String>) + key
                }
            }
            4 -> state.value = p1 as String
            5 -> state.value = p1 as String
            6 -> state.value = p1 as Boolean
            7 -> state.value = p1 as String
            8 -> state.value = p1 as String
            9 -> state.value = p1 as String
            10 -> state.value = p1 as String
            11 -> state.value = p1 as String
            // The state holds a callback; forward the value to it.
            12 -> (state.value as (Any?) -> Unit).invoke(p1)
            // Kinds 12, 13, 17 and 20 and the else branch accept a null argument; the other kinds
            // throw on it.
            13 -> state.value = p1 as String?
            14 -> state.value = p1 as String
            15 -> state.value = p1 as String
            16 -> state.value = p1 as String
            17 -> state.value = p1 as String?
            18 -> state.value = p1 as String
            19 -> state.value = (p1 as String).normalize()
            // When the request is null, the state stays null. Otherwise, parts whose rezervniDeoId
            // equals the key are removed, so a null key removes the parts with a null id.
            20 -> {
                // Removes the selected spare part from the pending update request.
                val key = p1 as String?
                val request = state.value as PpaServiceUpdateRequest?
                state.value = request?.copy(
                    rezervniDelovi = ((state.value as PpaServiceUpdateRequest?)?.rezervniDelovi ?: emptyList())
                        .filterNot { it.rezervniDeoId == key },
                )
            }
            21 -> state.value = p1 as PpaServiceUpdateRequest
            22 -> state.value = p1 as PpaServiceUpdateRequest
            23 -> state.value = p1 as PpaServiceUpdateRequest
            24 -> state.value = p1 as PpaServiceUpdateRequest
            25 -> state.value = p1 as String
            26 -> state.value = p1 as String
            27 -> state.value = p1 as String
            28 -> state.value = p1 as String
            else -> state.value = p1 as String?
        }
    }
}
