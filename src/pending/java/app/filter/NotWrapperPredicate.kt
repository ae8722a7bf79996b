/*
 * A predicate that is true for any step except a FunctionWrapper, shared through its companion
 * instance.
 */
package app.filter

class NotWrapperPredicate : Function1<Step, Boolean> {
    override fun invoke(element: Step): Boolean {
        return element !is FunctionWrapper
    }

    companion object {
        val notWrapperPredicate = NotWrapperPredicate()
    }
}
