package app.fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of a number field and of a details field, with the number field's hint. */
object FieldLabels {
    val numberLabel: @Composable () -> Unit = { Text("Broj") }
    val numberHint: @Composable () -> Unit = { Text("Samo cifre") }
    val detailsLabel: @Composable () -> Unit = { Text("Napomena (najmanje 5 znakova)") }
}
