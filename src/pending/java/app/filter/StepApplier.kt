/*
 * One fold function does two jobs, picked by kind. Kind 0 adds a step to an accumulated filter and
 * uses argument as the composer. Any other kind aligns a packed size against an offset and uses
 * argument as an Aligner.
 */
package app.filter

import runtime.Composer
import unit.PackedOffset
import unit.PackedSize
import unit.PackedSizeResult

class StepApplier(
    val kind: Int,
    val argument: Any?,
) : Function2<Any, Any, Any> {

    override fun invoke(acc: Any, element: Any): Any {
        return when (kind) {
            0 -> {
                val inner = acc as Filter
                var outer: Filter = element as Step
                val composer = argument as Composer
                // wrapped factories are run against the empty filter and materialized in place
                if (outer is FunctionWrapper) {
                    val function = outer.function
                    outer = FilterMaterializer.materialize(composer, function.invoke(EmptyFilter, composer, 0))
                }
                inner.combine(outer)
            }
            else -> {
                val size = (acc as PackedSize).packedValue
                val offset = element as PackedOffset
                // Alignment starts from 0L with the accumulated size, and the raw result is
                // wrapped back into a PackedSizeResult for the next fold step.
                val result = (argument as Aligner).align(0L, size, offset)
                PackedSizeResult(result)
            }
        }
    }
}
