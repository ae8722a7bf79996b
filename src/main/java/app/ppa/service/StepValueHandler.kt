/*
 * Turns one numeric input from a cylinder-mass field into a request update. The raw number is
 * converted with the step state's toKilograms and passed to updateCylinderMasses. The field value
 * decides whether it goes in as the gross, tare or prescribed gas mass.
 */
package app.ppa.service

import com.veltavio.zopservis.data.service.PpaServiceSteps
import com.veltavio.zopservis.data.service.PpaServiceUpdateRequest

import androidx.compose.runtime.MutableState

internal class StepValueHandler(
    private val stepState: MutableState<String>,
    private val steps: PpaServiceSteps,
    private val value: Double?,
    private val onChange: (PpaServiceUpdateRequest) -> Unit,
    private val request: PpaServiceUpdateRequest,
    // Selects which mass the converted value is written to.
    private val field: Int,
) : (Double?) -> Unit {

    /**
     * Every branch converts p1 the same way; only the named mass argument given to
     * updateCylinderMasses differs, so the other masses are not passed.
     */
    override fun invoke(p1: Double?) {
        // 0 writes the gross mass, 1 the tare, and any other value the prescribed gas mass.
        when (field) {
            0 -> {
                val result = stepState.toKilograms(p1)
                updateCylinderMasses(steps, value, onChange, request, grossMass = result)
            }
            1 -> {
                val result = stepState.toKilograms(p1)
                updateCylinderMasses(steps, value, onChange, request, tareMass = result)
            }
            else -> {
                val result = stepState.toKilograms(p1)
                updateCylinderMasses(steps, value, onChange, request, defaultMass = result)
            }
        }
    }
}
