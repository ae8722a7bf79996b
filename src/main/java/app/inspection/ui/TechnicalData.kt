/*
 * Formats optional numbers for input fields and saves a card's technical data locally, turning a
 * failure into a form error and a false result.
 */
package app.inspection.ui

import app.inspection4.CarbonUnits
import app.ppa.PpaFormState
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

fun Double?.toDecimalInputOrEmpty(): String = this?.let { CarbonUnits.formatNumber(it) } ?: ""

suspend fun saveTechnicalData(
    state: PpaFormState,
    localRepo: ServisLocalRepository,
    dto: ServisMobileCardDto,
    shouldSave: Boolean,
    alreadyUpdated: Boolean
): Boolean {
    // When shouldSave is false, nothing is written and the result is true.
    val result = runCatching {
        if (shouldSave) {
            // The updated flag is true only if markAsUpdated is checked and the card was not
            // already updated.
            localRepo.updatePpaTechnicalData(dto, state.markAsUpdated.value && !alreadyUpdated)
        }
    }
    if (result.isFailure) {
        state.showError(result.exceptionOrNull()?.message ?: "Tehni\u010dki podaci nisu sa\u010duvani.")
        return false
    }
    return true
}

/** The save of the card's identification and technical data under the name the card save calls. */
suspend fun saveServisCard(state: PpaFormState, localRepo: ServisLocalRepository, dto: ServisMobileCardDto, shouldSave: Boolean, alreadyUpdated: Boolean): Boolean =
    saveTechnicalData(state, localRepo, dto, shouldSave, alreadyUpdated)
