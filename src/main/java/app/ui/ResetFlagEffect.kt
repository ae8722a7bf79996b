/*
 * Suspend effect that sets flag to false when condition holds and key differs from expected;
 * otherwise flag is left untouched.
 */
package app.ui

import j1.MutableState
import ma.CoroutineScope

class ResetFlagEffect(
    private val condition: Boolean,
    private val key: String,
    private val expected: String,
    private val flag: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (condition && key != expected) {
            flag.value = false
        }
    }
}
