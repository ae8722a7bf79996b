package app.servis.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed labels of the urgent list: its search field, the three filters and the way back. */
object UrgentInspectionsLambdas {
    val queryLabel: @Composable () -> Unit = { Text("Pretraga: uređaj, lokacija, pogon") }
    val firstFilterContent: @Composable RowScope.() -> Unit = { Text("Svi") }
    val secondFilterContent: @Composable RowScope.() -> Unit = { Text("HITNO") }
    val thirdFilterContent: @Composable RowScope.() -> Unit = { Text("UPOZ.") }
    val closeContent: @Composable RowScope.() -> Unit = { Text("Nazad") }
}
