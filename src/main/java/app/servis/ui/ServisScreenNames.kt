@file:Suppress("UNCHECKED_CAST")

package app.servis.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.text.TextStyle
import j1.emit

// The names ServisScreenLambda's blocks call in this package.

fun Composer.skipping(): Boolean = skipping
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.currentCompositionLocalScope(): CompositionLocalMap = currentCompositionLocalMap

/** The theme's styles of titles, body texts and labels. */
val Typography.title: TextStyle get() = titleMedium
val Typography.body: TextStyle get() = bodyMedium
val Typography.label: TextStyle get() = labelLarge

/** A click: ([action], kind, [value]) hands the value to the action; ([action], [clear]) clears the filter and runs the action. */
class ClickAction private constructor(private val action: Any?, private val value: Any?, private val clear: Any?) : () -> Unit {
    constructor(action: Any?, kind: Int, value: Any?) : this(action, value, null)
    constructor(action: () -> Unit, clear: (String) -> Unit) : this(action, null, clear)

    override fun invoke() {
        if (clear != null) {
            (clear as (String) -> Unit)("")
            (action as () -> Unit)()
        } else {
            (action as (Any?) -> Any?)(value)
        }
    }
}

/** The label of a registration choice ([ScreenContentLambda2] kinds 1 and 2). */
fun OptionLabelContent(kind: Int, option: Any?): ScreenContentLambda2 = ScreenContentLambda2(kind, option)

/** The mark of a registration authorization choice: checked while [chosen] holds it. */
class OptionTrailingContent(private val chosen: List<*>, private val kind: Int, private val option: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.emit { Checkbox(checked = option in chosen, onCheckedChange = null) }
}

// The names ServisActionLambda calls in this package.

fun app.update.AppUpdateManager.canInstallPackages(): Boolean = canRequestInstalls()
fun app.update.AppUpdateManager.onInstallPermissionRequested() = requestInstallPermission()
fun app.servis.workflow.ServisState.selectedCard(): com.veltavio.zopservis.data.ServisMobileCardDto? = selectedCard
val app.servis.workflow.ServisState.offlineHidrant get() = hidrantPayload
