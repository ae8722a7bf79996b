package servis.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import app.inspection4.ComposeWidgets
import app.servis.workflow.EntityTypeLambda
import j1.asFunction
import theme.MutedTextColor

/**
 * The "Nastavak pregleda" card of an open isprava (the card ServisScreenLambda draws for switchId
 * 2): the next device is picked by a QR scan or by manual entry.
 */
class NextItemPrompt(private val entityType: String, private val onManualEntry: EntityTypeLambda, private val onScan: EntityTypeLambda) :
    Function3<ColumnScope, Composer, Int, Unit> {
    private val content: @Composable ColumnScope.() -> Unit = {
        Text("Nastavak pregleda", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Text(
            if (entityType == "OPREMA") "Pregledaj sledeći PP aparat QR skeniranjem ili ručnim unosom broja/tipa." else "Pregledaj sledeći hidrant QR skeniranjem ili ručnim unosom oznake/lokacije.",
            color = MutedTextColor,
            style = MaterialTheme.typography.bodySmall,
        )
        ComposeWidgets.ActionButton("Skeniraj QR", { onScan(entityType) })
        ComposeWidgets.OutlinedActionButton(if (entityType == "OPREMA") "Ručni unos PP aparata" else "Ručni unos hidranta", { onManualEntry(entityType) })
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        content.asFunction<Function3<ColumnScope, Composer, Int, Unit>>().invoke(scope, composer, changed)
    }
}
