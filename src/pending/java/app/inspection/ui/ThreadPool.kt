/*
 * Creates a fixed thread pool sized one below the processor count, clamped to 2..4; e.g. 8 cores
 * gives 4 and 2 cores gives 2.
 */
package app.inspection.ui

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

fun createExecutor(flag: Boolean): ExecutorService = Executors.newFixedThreadPool(
    max(
        2,
        min(Runtime.getRuntime().availableProcessors() - 1, 4)
    ), f5.b_2(flag))
