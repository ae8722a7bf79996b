@file:Suppress("ClassName")

package b0

import app.cardui.ComposeLambdaWrapper
import app.inspection4.TabSelector
import j1.Composer
import j1.asFunction
import j1.emit

/** A choice among [options] in compiled form: the options as chips, [selected] marked, a tap picks one ([TabSelector]); its restart lambda is [ComposeLambdaWrapper] kind 8. */
object g_2 {
    @JvmStatic fun b(options: List<*>, selected: String, onSelect: Function1<*, *>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1832547601)
        restart.emit { TabSelector(options.map { it.toString() }, selected, onSelect.asFunction<(String) -> Unit>()) }
        restart.endRestartGroup()?.updateScope(ComposeLambdaWrapper(options, selected, onSelect, changed, 8))
    }
}
