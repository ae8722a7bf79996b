package app.inspection4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import j1.Composer
import j1.emit

/** The shared buttons of the screens, in source form and as compiled-form code calls them. */
object ComposeWidgets {
    /** A full-width action button. */
    @Composable
    fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true) {
        Button(onClick = onClick, modifier = (modifier ?: Modifier).fillMaxWidth(), enabled = enabled) { Text(label) }
    }

    /** [ActionButton]; a set bit of [default] (2 modifier, 3 enabled) takes that parameter's default. */
    @JvmName("actionButtonCompiled")
    fun ActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.emit {
            ActionButton(label, onClick, if (default and 4 != 0) null else modifier, if (default and 8 != 0) true else enabled)
        }
    }

    /** A full-width secondary action. */
    @Composable
    fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier? = null, enabled: Boolean = true) =
        app.inspection4.OutlinedActionButton(label, onClick, modifier, enabled)

    /** [OutlinedActionButton]; a set bit of [default] (2 modifier, 3 enabled) takes that parameter's default. */
    @JvmName("outlinedActionButtonCompiled")
    fun OutlinedActionButton(label: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, default: Int) {
        composer.emit {
            OutlinedActionButton(label, onClick, if (default and 4 != 0) null else modifier, if (default and 8 != 0) true else enabled)
        }
    }

    /** The titled card at the head of a screen, as compiled-form code calls it: [ItemCardsKt.TitledCard]. */
    operator fun invoke(
        title: String, subtitle: String, value: String?, modifier: Modifier?, action: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = ItemCardsKt.TitledCard(title, subtitle, value, modifier, action, composer, changed, default)
}
