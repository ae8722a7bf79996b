/*
 * Wraps another executor N in one of three behaviours chosen by L. In modes 0 and 1, each task is
 * wrapped together with this executor and queued in the deque M. Tasks are handed to N one at a
 * time through a(), and O holds the task last handed over. In mode 2, tasks go straight to N, and
 * a RuntimeException is routed to recovery or a handler before being rethrown.
 */
package androidx.room

import androidx.lifecycle.i0_2
import java.util.ArrayDeque
import java.util.concurrent.Executor

// L selects the behaviour: 0 and 1 run queued tasks one after another on N, 2 forwards to N and reports failures.
class e0_2 : Executor {
    @JvmField
    var O: Any? = null

    @JvmField
    val N: Executor

    /**
     * In modes 0 and 1, this is the lock guarding M and O. In mode 2, it is the failure handler.
     */
    @JvmField
    val P: Any

    @JvmField
    val M: Any

    @JvmField
    val L: Int

    /**
     * Mode 1 takes no lock here, so its callers must hold P, as execute does.
     */
    fun a() {
        when (L) {
            0 -> {
                synchronized(P) {
                    val next = (M as ArrayDeque<*>).poll()
                    val runnable = next as Runnable?
                    O = runnable
                    if (next != null) {
                        N.execute(runnable)
                    }
                }
            }
            else -> {
                val runnable = (M as ArrayDeque<*>).poll() as Runnable?
                O = runnable
                if (runnable != null) {
                    N.execute(runnable)
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (L) {
            0 -> {
                kotlin.jvm.internal.k_2.f("command", runnable)
                synchronized(P) {
                    (M as ArrayDeque<Any?>).offer(d0_2(runnable, 0, this))
                    // Draining starts only when nothing is in flight; otherwise the task just
                    // waits in M.
                    if (O == null) {
                        a()
                    }
                }
            }
            1 -> {
                synchronized(P) {
                    (M as ArrayDeque<Any?>).add(p5.p_2(this, runnable, 0))
                    if (O == null) {
                        a()
                    }
                }
            }
            else -> {
                val executor = N
                try {
                    executor.execute(runnable)
                } catch (e: java.lang.RuntimeException) {
                    if (((M as i0_2).M as f7.l_2).e()) {
                        (O as i0_2).d()
                    } else {
                        (P as f7.h).a.g(e)
                    }
                    // The exception is rethrown after either branch, so the caller still sees the
                    // rejection.
                    throw e
                }
            }
        }
    }

    constructor(executor: Executor, mode: Int) {
        this.L = mode
        when (mode) {
            1 -> {
                this.N = executor
                this.M = ArrayDeque<Any?>()
                this.P = java.lang.Object()
            }
            else -> {
                kotlin.jvm.internal.k_2.f("executor", executor)
                this.N = executor
                this.M = ArrayDeque<Any?>()
                this.P = java.lang.Object()
            }
        }
    }

    constructor(executor: Executor, failureState: i0_2, recovery: i0_2, handler: f7.h) {
        this.L = 2
        this.N = executor
        this.M = failureState
        this.O = recovery
        this.P = handler
    }
}
