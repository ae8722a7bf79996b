package g1

import androidx.compose.material3.NavigationBarItem as M3NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** material3 `Icon` with the painter, the description and an optional modifier. */
@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?) {
    androidx.compose.material3.Icon(painter, contentDescription, modifier ?: Modifier)
}

/** material3 `NavigationBarItem`, with `enabled` first as the app passes it. */
@Composable
fun androidx.compose.foundation.layout.RowScope.NavigationBarItem(
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    alwaysShowLabel: Boolean,
) {
    M3NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = icon,
        enabled = enabled,
        label = label,
        alwaysShowLabel = alwaysShowLabel,
    )
}
