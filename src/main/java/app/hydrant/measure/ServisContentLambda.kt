/*
 * Holds the arguments for HydrantForm and draws that form when invoked. This lets the form be
 * handed around as a composable content lambda whose inputs are fixed at construction.
 */
package app.hydrant.measure

import app.inspection4.HydrantForm
import app.servis.workflow.ReviewStepLambda
import com.veltavio.zopservis.data.ValidationResponse
import androidx.compose.runtime.Composable

private class ServisContentLambda(private val card: MeasurementCard, private val enabled: Boolean, private val text: String, private val validation: ValidationResponse, private val showValidation: Boolean, private val locked: Boolean, private val concludeAction: ConcludeInspectionAction, private val primaryStep: ReviewStepLambda, private val secondaryStep: ReviewStepLambda, changed: Int) {
    @Composable
    operator fun invoke() {
        HydrantForm(card, enabled, text, validation, showValidation, locked, concludeAction, primaryStep, secondaryStep)
    }
}
