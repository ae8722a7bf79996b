package app.fields

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The labels of a number field and of a details field, with the number field's hint. */
object FieldLabels {
    val numberLabel: ComposableLambda = composableLambdaInstance(-1801420201, false) @Composable { Text("Broj") }
    val numberHint: ComposableLambda = composableLambdaInstance(-1801420202, false) @Composable { Text("Samo cifre") }
    val detailsLabel: ComposableLambda = composableLambdaInstance(-1801420203, false) @Composable { Text("Napomena (najmanje 5 znakova)") }
}
