package app.servis.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import j1.asFunction

// The bodies of the composable singletons ThemeTokens, ShapeTokens and SpacingTokens: a swatch of each theme
// colour, a swatch of each shape, a gap of each spacing.

/** A theme colour (and the corner shape) drawn as a swatch. */
object ThemeLambdas {
    @JvmField val PRIMARY: Any = content { Swatch(MaterialTheme.colorScheme.primary) }
    @JvmField val SECONDARY: Any = content { Swatch(MaterialTheme.colorScheme.secondary) }
    @JvmField val TERTIARY: Any = content { Swatch(MaterialTheme.colorScheme.tertiary) }
    @JvmField val SURFACE: Any = content { Swatch(MaterialTheme.colorScheme.surface) }
    @JvmField val BACKGROUND: Any = content { Swatch(MaterialTheme.colorScheme.background) }
    @JvmField val OUTLINE: Any = content { Swatch(MaterialTheme.colorScheme.outline) }
    @JvmField val ERROR: Any = content { Swatch(MaterialTheme.colorScheme.error) }
    @JvmField val SUCCESS: Any = content { Swatch(app.servis.theme.AppColors.Success) }
    @JvmField val WARNING: Any = content { Swatch(app.ui.AppColors.Warning) }
    @JvmField val DISABLED: Any = content { Swatch(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)) }
    @JvmField val HIGHLIGHT: Any = content { Swatch(MaterialTheme.colorScheme.primaryContainer) }
    @JvmField val CORNER: Any = content { Swatch(MaterialTheme.colorScheme.primary, RoundedCornerShape(12.dp)) }
}

/** A shape drawn as a swatch, and a spacing as a gap of that size. */
object LayoutLambdas {
    @JvmField val ROUNDED_SMALL: Any = content { Swatch(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp)) }
    @JvmField val ROUNDED_MEDIUM: Any = content { Swatch(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp)) }
    @JvmField val ROUNDED_LARGE: Any = content { Swatch(MaterialTheme.colorScheme.primary, RoundedCornerShape(16.dp)) }
    @JvmField val PILL: Any = content { Swatch(MaterialTheme.colorScheme.primary, RoundedCornerShape(50)) }
    @JvmField val CIRCLE: Any = content { Swatch(MaterialTheme.colorScheme.primary, CircleShape) }
    @JvmField val SMALL: Any = content { Gap(4.dp) }
    @JvmField val MEDIUM: Any = content { Gap(8.dp) }
    @JvmField val LARGE: Any = content { Gap(16.dp) }
}

@Composable
private fun Swatch(color: Color, shape: Shape = RoundedCornerShape(0.dp)) = Box(Modifier.size(24.dp).background(color, shape))

@Composable
private fun Gap(size: Dp) = Spacer(Modifier.size(size))

/** A composable body as the plain Function2 a ComposableLambda wraps. */
private fun content(body: @Composable () -> Unit): Function2<Composer, Int, Unit> = object : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = body.asFunction<Function2<Composer, Int, Unit>>().invoke(composer, changed)
}
