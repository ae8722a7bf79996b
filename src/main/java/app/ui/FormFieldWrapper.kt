/*
 * Packages a form field's label, hint, error, row and line limits, read-only value, colors and
 * trailing action, so the field can be passed around as a plain composable. Invoking it forwards
 * every value unchanged to ProgressRow.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.inspection4.ProgressRow

class FormFieldWrapper(
    private val label: String,
    private val hint: String,
    private val error: String?,
    private val rows: Int,
    private val maxLines: Int,
    private val readOnly: Int,
    private val errorColor: Color,
    private val trailingColor: Color,
    private val trailing: () -> Unit
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        ProgressRow(
            label = label,
            hint = hint,
            error = error,
            rows = rows,
            maxLines = maxLines,
            readOnly = readOnly,
            errorColor = errorColor,
            trailingColor = trailingColor,
            trailing = trailing
        )

    }
}
