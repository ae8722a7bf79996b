// Library-internal branches of app.servis.ui2.ServisSuspendLambda, parked out of the build: R8 merged
// these Compose bodies (a conflated channel consumer, MutatorMutex.mutate, the window recomposer with
// its animation-scale flow) into the app class; the linked libraries run them.
package app.servis.ui2

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.room.s_2
import app.coroutine.ItemConsumer
import app.coroutine.MutationFailure
import app.coroutine.MutationHolder
import app.coroutine.MutationMutex
import app.coroutine.ScaleValueProvider
import app.coroutine.ScaleValueState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

    /**
     * A first argument of 2 selects the branch that reads a Channel, an ItemConsumer and two
     * MutableStates.
     */
    constructor(
        channel: Channel<*>,
        target: ItemConsumer,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(2, null, null, channel, target, firstState, secondState)

    /**
     * A first argument of 3 selects the branch that runs block under mutationMutex.
     */
    constructor(
        mutationMutex: MutationMutex,
        block: suspend () -> Any?
    ) : this(3, null, null, null, null, mutationMutex, block)

            2 -> {
                val channel = second as Channel<*>
                // The loop ends when the channel is closed. tryReceive takes at most one extra
                // element, so each pass launches a single coroutine for the later of the two
                // items; any further pending items are handled in later passes.
                for (item in channel) {
                    // prefer the newest pending item over the one just received
                    val latest = channel.tryReceive().getOrNull() ?: item
                    scope.launch(
                        block = s_2(latest, third as ItemConsumer, fourth as MutableState<*>, fifth as MutableState<*>, null, 9)
                    )
                }
                Unit
            }

            3 -> {
                val mutationMutex = fourth as MutationMutex
                val block = fifth as suspend () -> Any?
                val mutation = MutationHolder(scope.coroutineContext[Job]!!)
                val currentMutation = mutationMutex.currentMutation
                // claim the mutation slot, cancelling whichever mutation held it
                retry@ while (true) {
                    val previous = currentMutation.get()
                    if (previous != null && 1 - 1 < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    do {
                        // After a successful swap, the previous holder's job is cancelled with a
                        // MutationFailure. If the swap fails and the slot has changed in the
                        // meantime, the outer loop reads the slot again.
                        if (currentMutation.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                previous.job.cancel(MutationFailure(2, "Mutation interrupted"))
                            }
                            break@retry
                        }
                    } while (currentMutation.get() === previous)
                }
                val mutex = mutationMutex.mutex
                // The slot is claimed, and any earlier holder's job is cancelled, before this
                // coroutine waits on the mutex.
                mutex.lock()
                try {
                    try {
                        // The branch's value is block's result, passed through the try expression.
                        block()
                    } finally {
                        do {
                            // Only this holder is swapped out. If a newer mutation has already
                            // replaced it, the slot is left untouched, and the slot is always
                            // cleared before the mutex is unlocked.
                            if (currentMutation.compareAndSet(mutation, null)) {
                                break
                            }
                        } while (currentMutation.get() === mutation)
                    }
                } finally {
                    mutex.unlock()
                }
            }

            4 -> {
                val observer = fourth as LifecycleObserver
                val lifecycleOwner = third as LifecycleOwner
                var scaleJob: Job? = null
                try {
                    // When the ObjectRef's element is null, no scale collector is launched and
                    // only recomposition runs.
                    val scaleState = (first as Ref.ObjectRef<*>).element as ScaleValueState?
                    if (scaleState != null) {
                        val scaleFlow = ScaleValueProvider.scaleFlowFor((fifth as View).context.applicationContext)
                        // The flow's current value is written before the collector starts, so the
                        // state already holds it before the launched coroutine first runs.
                        scaleState.scaleFactor.floatValue = scaleFlow.value
                        scaleJob = scope.launch {
                            scaleFlow.collect { scaleState.scaleFactor.floatValue = it }
                        }
                    }
                    (second as Recomposer).runRecomposeAndApplyChanges()
                } finally {
                    // runRecomposeAndApplyChanges suspends while the recomposer runs. This finally
                    // block cancels the collector and removes the observer whether the branch ends
                    // normally, fails or is cancelled.
                    scaleJob?.cancel()
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
                Unit
            }

