/*
 * Holds ten arguments and, when invoked as a composable, passes them straight to
 * ValidationResultSection with no logic of its own. The values are passed by position in
 * declaration order.
 */
package app.device.edit

import androidx.compose.runtime.Composable
import app.inspection.ui.ValidationResultSection
import app.ppa.PpaFormState
import app.ppa.PpaPayloadDerived
import app.servis.workflow.ReviewStepLambda
import com.veltavio.zopservis.data.ValidationResponse

internal class IspravaDetailsContent(
    private val formState: PpaFormState,
    private val payloadDerived: PpaPayloadDerived,
    private val validation: ValidationResponse,
    private val isEditable: Boolean,
    private val showAlert: Boolean,
    private val errorMessage: String,
    private val actions: Function0<Unit>,
    private val content: () -> Unit,
    private val primaryColor: ReviewStepLambda,
    private val secondaryColor: ReviewStepLambda,
) {
    @Composable operator fun invoke() {
        // Reordering either parameter list can go unnoticed by the compiler when neighbours share
        // a type, such as the two Booleans or the two ReviewStepLambda values.
        ValidationResultSection(formState, payloadDerived, validation, isEditable, showAlert, errorMessage, actions, content, primaryColor, secondaryColor)
    }
}
