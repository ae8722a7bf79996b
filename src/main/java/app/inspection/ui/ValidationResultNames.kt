package app.inspection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.servis.ui.validationCardContent
import com.veltavio.zopservis.data.ValidationResponse

// The validation's answer ([validationCardContent]) under the names the forms call it by.

/** The verdict with the errors and warnings, one per line. */
@Composable
fun ErrorText(value: ValidationResponse) = Column { validationCardContent(value)(this) }

/** The same, nothing before the first validation. */
@Composable
fun ValidationResponseCard(response: ValidationResponse?) {
    if (response != null) ErrorText(response)
}
