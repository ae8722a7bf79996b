package app.inspection4

import androidx.compose.foundation.layout.Box
import j1.emit
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import j1.emit

/** A notice box whose tone follows [kind]: "ok", "warn", "bad"; anything else is information. */
@Composable
fun WarningBanner(text: String, kind: String) {
    val (container, content) = when (kind) {
        "ok" -> Color(0xFFDFF3E4) to Color(0xFF14532D)
        "warn" -> Color(0xFFFFF1D6) to Color(0xFF6B4500)
        "bad" -> Color(0xFFF9DEDC) to Color(0xFF8C1D18)
        else -> Color(0xFFDCE8F7) to Color(0xFF0A2E57)
    }
    Surface(modifier = Modifier.fillMaxWidth(), color = container, contentColor = content, shape = RoundedCornerShape(12.dp)) {
        Text(text, modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp), style = MaterialTheme.typography.bodyMedium)
    }
}

/** The same notice, called with the tone named [type]. */
@Composable
fun WarningBanner(message: String, type: String, modifier: Modifier = Modifier) {
    Box(modifier) { WarningBanner(text = message, kind = type) }
}

/** [WarningBanner] as compiled-form code calls it (its own JVM name: the composable compiles to this signature). */
@JvmName("warningBannerCompiled")
fun WarningBanner(text: String, kind: String, composer: androidx.compose.runtime.Composer, changed: Int) {
    composer.emit { WarningBanner(text, kind) }
}
