/*
 * Stores one of three widgets as a single no-argument composable. The widget-specific payloads sit
 * in untyped fields, and invoke casts them back according to kind.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared wrapper for the button and switch widgets.
 *
 * `kind` selects which underlying composable is invoked:
 *   0  - ActionButton          (label, onClick, modifier, enabled)
 *   1  - OutlinedActionButton  (label, onClick, modifier, enabled)
 *   2  - LabeledSwitch         (label, value, enabled, onValueChange)
 */
internal class LambdaAdapter private constructor(
    private val kind: Int,
    private val content: Any,
    private val label: String,
    private val modifier: Any,
    private val enabled: Boolean
) : (@Composable () -> Unit) {

    /**
     * Button form: onClick goes into content and the Modifier into modifier. kind is stored as
     * given, and any value other than 0 or 1 is taken by the else branch in invoke.
     */
    constructor(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        kind: Int
    ) : this(kind, onClick, label, modifier, enabled)

    /**
     * Switch form: kind is fixed to 2, the String value goes into content and the Boolean callback
     * into the modifier field. That layout is why the switch branch casts modifier to a function.
     */
    constructor(
        label: String,
        value: String,
        enabled: Boolean,
        onValueChange: (Boolean) -> Unit
    ) : this(2, value, label, onValueChange, enabled)

    @Composable
    override fun invoke() {
        // Each cast relies on the field layout of the constructor that built this instance, so
        // kind must match that constructor.
        when (kind) {
            0 -> app.inspection4.ComposeWidgets.ActionButton(
                label,
                content as (() -> Unit),
                modifier as Modifier,
                enabled
            )
            1 -> app.inspection4.ComposeWidgets.OutlinedActionButton(
                label,
                content as (() -> Unit),
                modifier as Modifier,
                enabled
            )
            else -> app.inspection4.ComposeWidgets.LabeledSwitch(
                label,
                content as String,
                enabled,
                modifier as ((Boolean) -> Unit)
            )
        }
    }
}
