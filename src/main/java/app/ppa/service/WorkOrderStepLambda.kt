/*
 * Draws either the HVP steps section (case 0) or the summary section (any other index) for one
 * request. It passes along the action callback and the stored change flags with the lowest bit
 * set.
 */
package app.ppa.service

import androidx.compose.runtime.Composer
import runtime.updateChangedFlags
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

class WorkOrderStepLambda(
    private val request: PpaServiceUpdateRequest,
    private val onAction: (PpaServiceUpdateRequest) -> Unit,
    private val changedBits: Int,
    private val caseIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        when (caseIndex) {
            0 -> ServiceScreenKt.HvpStepsSection(request, onAction, p1, updateChangedFlags(changedBits or 1))
            else -> ServiceScreenKt.SummarySection(request, onAction, p1, updateChangedFlags(changedBits or 1))
        }
    }
}
