/*
 * Runs one of four suspending actions chosen by kind, each applying the Long input to the
 * receiver. The scope argument is never read.
 */
package app.lambdas

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SuspendLambdaDispatcher(
    private val receiver: Any?,
    private val input: Long,
    private val kind: Int,
) {
    /**
     * Selects kind 1, the timeout branch, putting receiver and input into primary-constructor
     * order.
     */
    constructor(input: Long, receiver: l2.c0_2<*>) : this(receiver, input, 1)

    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 ->
                r0.c_2.c(receiver as r0.c_2, a2.c_2(input), d1.d0_2.d)

            1 -> {
                // Waits out the timeout, then fails the pending awaiter if there is one.
                delay(input - 1L)
                // The wait is split into input minus 1 and 1 milliseconds, which total input
                // milliseconds; delay returns at once for non-positive values.
                delay(1L)
                val resumer = (receiver as l2.c0_2<*>).N
                resumer?.resumeWith(Result.failure(l2.k_2(input)))
            }

            2 ->
                (receiver as n3.h)
                    .L
                    .b(input)

            else ->
                (receiver as t0.v0_2).a0.c(input)
        }
    }
}
