package app.lambdas

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import j1.emit

/** material3 `Text` in compiled form under the name the rewrite gave it here. */
typealias AppText = app.ui.AppText

/** The theme's typography (material3 `Typography`) and its local. */
typealias TextStyles = Typography

object TypographyLocal {
    @JvmField val key: ProvidableCompositionLocal<Typography> = g1.e5_2.a
}

/** material3 `LinearProgressIndicator` in compiled form: (progress, modifier, color, trackColor, composer, changed). */
object ProgressIndicator {
    @JvmStatic fun linear(progress: Float, modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int) =
        composer.emit { LinearProgressIndicator(progress = { progress }, modifier = modifier ?: Modifier) }
}
