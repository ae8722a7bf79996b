/*
 * Renders the body of the automatic connection card: a title, a short explanation, a retry button,
 * a progress bar while a check runs, and a status banner. All state lives in the MutableState
 * holders that the caller passes in. The button launches connectToServer in the caller's scope and
 * hands it those holders, so any change to them recomposes this content.
 */
package app.servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.components.PrimaryButton
import app.components.StatusBanner
import app.ui.AppColors
import com.veltavio.zopservis.data.remote.ServerInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.AutoConnectionCardContent(
    checking: MutableState<Boolean>,
    connected: MutableState<Boolean>,
    scope: CoroutineScope,
    initializer: ServerInitializer,
    message: MutableState<String?>,
    endpoint: MutableState<String?>,
    messageOk: MutableState<Boolean>,
) {
    Text(
        text = "Automatsko povezivanje",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
    )
    Text(
        text = "Aplikacija automatski pronalazi odobreno radno okruženje; adresu nije potrebno unositi ručno.",
        color = AppColors.TextMuted,
        style = MaterialTheme.typography.bodySmall,
    )
    // Disabled while a check is running or once connected, so taps cannot start overlapping
    // attempts. While checking is true, the label switches to the in-progress text.
    PrimaryButton(
        text = if (checking.value) "Proveravam..." else "Pokušaj ponovo",
        onClick = {
            scope.launch {
                connectToServer(initializer, checking, message, endpoint, messageOk)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = !checking.value && !connected.value,
    )
    if (checking.value) {
        LinearProgressIndicator(
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.Primary,
        )
    }
    // Copied into a local so the null check can smart-cast, because a MutableState property cannot
    // be smart-cast directly. messageOk then picks the banner style, "ok" when true and "warn"
    // when false.
    val value = message.value
    if (value != null) {
        StatusBanner(value, if (messageOk.value) "ok" else "warn")
    }
}
