package app.defects

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import j1.emit

/** The rows of a stored item's list of defect reasons. */
object DefectReasonList {
    /** One reason as a bulleted line. */
    @JvmStatic fun item(reason: String, composer: Composer, changed: Int) {
        composer.emit { Text("• $reason", style = MaterialTheme.typography.bodyMedium) }
    }
}
