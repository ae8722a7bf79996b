/*
 * Draws the fixed labels and the badge of the hydrant measurement form as composables. Each shared
 * instance carries an id that invoke maps to one piece of text, and MeasurementLambdas wraps three
 * of those instances as ready-made composable lambdas for a text field.
 */
package app.hydrant.measure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors
import app.ui.AppText
import app.ui.Box

/** Static labels and the "H" badge of the hidrant measurement form; [id] picks which one. */
private class HydrantFieldLambda(private val id: Int) {

    /**
     * Shared instances, one per label. Each id here must match a branch in invoke, so the two
     * lists have to be changed together.
     */
    companion object {
        val servicerNotes = HydrantFieldLambda(0)
        val hydrantHeader = HydrantFieldLambda(1)
        val networkInstallation = HydrantFieldLambda(2)
        val hydrantMarking = HydrantFieldLambda(3)
        val hydrantType = HydrantFieldLambda(4)
        val calculatedFlow = HydrantFieldLambda(5)
        val autoPressureNote = HydrantFieldLambda(6)
        val flowUnit = HydrantFieldLambda(7)
    }


    /**
     * Chooses what to draw by id. Any id outside 0 to 6 falls to the flow-unit label, and that
     * fallback is how flowUnit (id 7) gets its text.
     */
    @Composable operator fun invoke() {
        when (id) {
            0 -> AppText("Dodatno zapa\u017eanje servisera")
            // This is the only branch that draws more than a single text: a bold badge letter
            // centred in a Box.
            1 -> Box(contentAlignment = Alignment.Center) { AppText("H", color = AppColors.badgeText, fontWeight = FontWeight.Bold) }
            2 -> AppText("Mre\u017ea / instalacija")
            3 -> AppText("Oznaka hidranta")
            4 -> AppText("Tip hidranta")
            5 -> AppText("Izra\u010dunati protok / l/s *")
            6 -> AppText("Automatski iz dinami\u010dkog pritiska i pre\u010dnika usnika.")
            else -> AppText("Protok / l/s")
        }
    }
}

/** The labels of the flow field, as the composable lambdas a text field takes. */
object MeasurementLambdas {
    @JvmField val noMethodLabel: @Composable () -> Unit = { HydrantFieldLambda.flowUnit() }
    @JvmField val calculatedFlowLabel: @Composable () -> Unit = { HydrantFieldLambda.calculatedFlow() }
    @JvmField val calculatedFlowIcon: @Composable () -> Unit = { HydrantFieldLambda.autoPressureNote() }
}
