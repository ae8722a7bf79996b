/*
 * Renders a ValidationResponse as a padded column with a status line first. One bullet follows for
 * each error, in the theme's error colour, and then one bullet for each warning, in the default
 * colour.
 */
package app.servis.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.veltavio.zopservis.data.ValidationResponse

// Card content listing the result of a validation with its errors and warnings.
internal fun validationCardContent(response: ValidationResponse): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.padding(12.dp)) {
        // The heading depends only on response.valid, not on whether the lists are empty.
        Text(if (response.valid) "Validacija: OK" else "Validacija: greške")
        response.errors.forEach {
            Text("• $it", color = MaterialTheme.colorScheme.error)
        }
        response.warnings.forEach {
            Text("• $it")
        }
    }
}
