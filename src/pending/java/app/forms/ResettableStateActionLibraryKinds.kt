// Library-internal branches of app.forms.ResettableStateAction.invoke, parked out of the build: R8 merged
// these foundation LazyList bodies (rememberLazyListItemProviderLambda: the interval content built from the
// latest content lambda, and the item provider read from its derived state) into the app class; the linked
// library runs them.
package app.forms

class ResettableStateActionLibraryKinds(private val state: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(): Any? {
        when (kind) {
            1 -> return w0.e_2(state.value as (Any?) -> Any?)
            2 -> return (state.value as () -> Any?)() as w0.j_2
        }
        return Unit
    }
}
