package app.inspection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.WarningBanner
import com.veltavio.zopservis.data.ValidationResponse

/** The errors and warnings of a validation, one per line. */
@Composable
fun ErrorText(value: ValidationResponse) {
    Column(Modifier.padding(12.dp)) {
        value.errors.forEach { Text("• $it", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        value.warnings.forEach { Text("• $it", style = MaterialTheme.typography.bodySmall) }
    }
}

/** The answer of the validation: passed, or its errors and warnings; nothing before the first validation. */
@Composable
fun ValidationResponseCard(response: ValidationResponse?) {
    if (response == null) return
    WarningBanner(if (response.valid) "Validacija je prošla." else "Validacija je vratila greške.", if (response.valid) "ok" else "bad")
    if (response.errors.isNotEmpty() || response.warnings.isNotEmpty()) {
        Text("Rezultat validacije", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        ErrorText(response)
    }
}
