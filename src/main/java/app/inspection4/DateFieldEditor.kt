package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A date (or only a year) of the documentation: [DateField]. */
@Composable
fun DateFieldEditor(
    label: String,
    value: String,
    minimumYear: Int,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    supportingText: String?,
    modifier: Modifier,
) = DateField(label = label, value = value, minYear = minimumYear, onValueChange = onValueChange, modifier = modifier, isError = isError, errorText = supportingText)
