package app.servis.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** The fixed labels of the urgent list: its search field, the three filters and the way back. */
object UrgentInspectionsLambdas {
    val queryLabel: ComposableLambda = composableLambdaInstance(-1801420101, false) @Composable { Text("Pretraga: uređaj, lokacija, pogon") }
    val firstFilterContent: ComposableLambda = composableLambdaInstance(-1801420102, false) @Composable { _: RowScope -> Text("Svi") }
    val secondFilterContent: ComposableLambda = composableLambdaInstance(-1801420103, false) @Composable { _: RowScope -> Text("HITNO") }
    val thirdFilterContent: ComposableLambda = composableLambdaInstance(-1801420104, false) @Composable { _: RowScope -> Text("UPOZOR.") }
    val closeContent: ComposableLambda = composableLambdaInstance(-1801420105, false) @Composable { _: RowScope -> Text("Nazad") }
}
