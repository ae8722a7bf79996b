package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import j1.asFunction
import kotlin.coroutines.CoroutineContext

/** `launch` under the name the rewrite gave the coroutine builders (see ma.c0_2.p). */
object CoroutineLauncher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        ma.c0_2.p(scope, context, block.asFunction<Function2<*, *, *>>(), mask)
}
