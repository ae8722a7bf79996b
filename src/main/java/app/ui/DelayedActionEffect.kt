/*
 * Suspend effect that, only when both the flag state and enabled are true, waits 250 ms and then
 * calls the action with null.
 */
package app.ui

import j1.MutableState
import kotlinx.coroutines.delay
import ma.CoroutineScope

class DelayedActionEffect(
    private val enabled: Boolean,
    private val action: suspend (Any?) -> Unit,
    private val flag: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val shouldRun = flag.value && enabled
        if (!shouldRun) return
        delay(250)
        action(null)
    }
}
