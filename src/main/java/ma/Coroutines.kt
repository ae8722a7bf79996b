@file:Suppress("UNCHECKED_CAST", "ClassName")

// Shim for the R8 names of kotlinx.coroutines (package ma of the minified build).
package ma

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchJob
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import j1.asFunction

typealias b0_2 = kotlinx.coroutines.CoroutineScope
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias r1_2 = Job

/** R8-merged kotlinx.coroutines facade (BuildersKt). */
object c0_2 {
    /** `scope.launch(context, block)` with its default mask: bit 0 drops the context. */
    @JvmStatic fun p(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launchJob(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            CoroutineStart.DEFAULT,
            block.asFunction<suspend kotlinx.coroutines.CoroutineScope.() -> Unit>(),
        )

    /** The same for a block written as a Kotlin suspend function. */
    @JvmStatic @JvmName("launchSuspend") fun p(scope: kotlinx.coroutines.CoroutineScope, context: CoroutineContext?, block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launchJob(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, CoroutineStart.DEFAULT, block)

    /** `runBlocking(context, block)`. */
    @JvmStatic fun t(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        runBlocking(context, block.asFunction<suspend kotlinx.coroutines.CoroutineScope.() -> Any?>())
}

/** `Dispatchers`; [b] is the IO dispatcher. */
object k0_2 {
    @JvmField val b: CoroutineContext = Dispatchers.IO
}

/** `launch(block)` under the package the rewrite gave it. */
fun kotlinx.coroutines.CoroutineScope.launch(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): Job =
    launchJob(block = block)

/** `Job.cancel(cause)`. */
fun Job.e(cause: kotlinx.coroutines.CancellationException?) = cancel(cause)

/** `Job.isActive`. */
fun Job.c(): Boolean = isActive
