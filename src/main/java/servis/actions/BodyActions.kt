package servis.actions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.inspection4.ComposeWidgets
import j1.asFunction
import servis.state.ClickAction

/** The update check of the body (`SwitchLambda` 18: `checkForUpdate` in the given scope). */
typealias ScopedLaunchAction = app.servis.ui.SwitchLambda

/** The install of a downloaded update (the home screen's `startUpdate`). */
typealias ServisActions = () -> Unit

/** Sets a flag state (`SetFlagAction`; kind 22 sets it to true). */
typealias StateSetter = app.servis.ui.SetFlagAction

/** The switch of the "Servis celine" section: the whole scope of the servis, or only its start. */
class DetailsToggleContent(onToggle: ClickAction, @Suppress("UNUSED_PARAMETER") kind: Int, shown: State<*>) :
    Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        ComposeWidgets.LabeledSwitch("Suzi obuhvat (pogon, objekat, lokacija)", null, shown.value == true) { onToggle() }
    }
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        content.asFunction<Function3<ColumnScope, Composer, Int, Unit>>().invoke(scope, composer, changed)
}
