// Library-internal branch of app.servis.workflow.CaptureLambda.invoke, parked out of the build: R8
// merged ui.window's popup parameter update into the app class; the linked library runs it.
package app.servis.workflow

import k3.l_2
import o3.p_2
import o3.t_2

private fun captureLambdaLibraryKind(first: Any, second: Any, third: Any, fourth: Any, fifth: Any) {
    when (0) {
            else -> (first as p_2).j(
                second as () -> Unit,
                third as t_2,
                fourth as String,
                fifth as l_2,
            )
    }
}
