package app.controls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.inspection.ConfirmationButtonsContent
import app.servis.ui.SetFlagAction
import j1.asFunction
import j1.emit

// The material3 controls that servis.ui.ServisScreenContent calls in compiled form.

/**
 * `AlertDialog` in compiled form: (onDismissRequest, confirmButton, modifier, dismissButton, title, text,
 * shape, containerColor, iconContentColor, titleContentColor, textContentColor, tonalElevation, properties,
 * composer, changed, default); the caller's default mask keeps the icon, shape, colours and properties.
 */
fun ActionBar(
    onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
    shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
    tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, default: Int,
) = composer.emit {
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = confirmButton.asFunction<@Composable () -> Unit>(),
        modifier = modifier ?: Modifier,
        dismissButton = dismissButton?.asFunction<@Composable () -> Unit>(),
        title = title?.asFunction<@Composable () -> Unit>(),
        text = text?.asFunction<@Composable () -> Unit>(),
    )
}

/** `LinearProgressIndicator(modifier, color, trackColor)` in compiled form; the colours keep their defaults. */
fun ProgressBar(modifier: Modifier?, color: Long, trackColor: Long, composer: Composer, changed: Int, default: Int) =
    composer.emit { LinearProgressIndicator(modifier ?: Modifier.fillMaxWidth()) }

/** `OutlinedButton(onClick, modifier, enabled, …, content)` in compiled form (see g1.f1_2.a). */
object ActionButtonRenderer {
    @JvmStatic fun render(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = g1.f1_2.a(onClick, modifier, enabled, null, null, null, null, null, null, content, composer, changed, default)
}

/** The dismiss button of a confirmation dialog: "NE" clears the [state] that holds the choice. */
class StatusLambda(private val state: MutableState<*>, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            g1.f1_2.n(SetFlagAction(state, 17), null, false, null, null, null, null, ConfirmationButtonsContent.noButton, composer, 805306368, 510)
        }
    }
}
