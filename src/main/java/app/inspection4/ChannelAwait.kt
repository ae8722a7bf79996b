/*
 * Suspends a producer coroutine until its channel is closed or the coroutine is cancelled, then
 * runs the given cleanup block.
 */
package app.inspection4

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    check(coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            invokeOnClose {
                continuation.resume(Unit)
            }
        }
    } finally {
        // This runs on close and on cancellation alike, because cancellation ends the wait by
        // throwing out of the suspension.
        block()
    }
}
