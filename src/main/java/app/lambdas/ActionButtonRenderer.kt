package app.lambdas

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import j1.asFunction
import j1.emit

/** A compact text button whose label is a button content lambda. */
@Composable
fun ActionButtonRenderer(onClick: () -> Unit, content: Any) {
    TextButton(onClick = onClick, content = content.asFunction<@Composable RowScope.() -> Unit>())
}

/**
 * material3 `DropdownMenuItem` in compiled form: (text, onClick, modifier, leadingIcon, enabled, colors,
 * contentPadding, interactionSource, composer, changed, default); default bit 3: no icon, bit 4: enabled.
 */
object ActionButtonRenderer {
    @JvmStatic fun render(
        text: Any, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier?, leadingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
    ) = composer.emit {
        androidx.compose.material3.DropdownMenuItem(
            text = text.asFunction<@Composable () -> Unit>(),
            onClick = onClick,
            modifier = modifier ?: androidx.compose.ui.Modifier,
            leadingIcon = if (default and 8 != 0) null else leadingIcon?.asFunction<@Composable () -> Unit>(),
            enabled = default and 16 != 0 || enabled,
        )
    }
}
