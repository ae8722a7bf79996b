package app.ppa.service

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.servis.ui.ServisScreenLambda
import com.veltavio.zopservis.data.service.PpaHvpSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

/** The HVP (hydrostatic) checklist of the order: [ServisScreenLambda] switchId 6. */
@Composable
fun ColumnScope.HvpChecklistContent(hvp: PpaHvpSteps, onValueChange: (PpaServiceUpdateRequest) -> Unit, request: PpaServiceUpdateRequest) {
    ServisScreenLambda(hvp, onValueChange, request, 6).invoke(this, currentComposer, 0)
}
