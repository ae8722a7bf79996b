/*
 * Checks hydrant pressure and flow readings entered as text and returns a PressureFlowResult with
 * pass flags, the required flow and a list of error messages. validateReadings parses each field
 * with parseDecimal and sets the required flow by whether HydrantLocations classifies the hydrant
 * type as outdoor. It collects every failed rule rather than stopping at the first. formatDecimal
 * shortens the numbers shown in those messages.
 */
package app.inspection4

import app.hydrant.FlowMeasurementMethod
import com.veltavio.zopservis.data.ServisMobileCardDto
import alnovik.PressureFlowResult
import java.util.Locale

object PressureChecks {
    fun validateReadings(
        dto: ServisMobileCardDto,
        staticPressureText: String,
        dynamicPressureText: String,
        measuredFlowText: String,
        flowMethod: FlowMeasurementMethod?
    ): PressureFlowResult {
        val staticPressure = parseDecimal(staticPressureText)
        val dynamicPressure = parseDecimal(dynamicPressureText)
        val flow = parseDecimal(measuredFlowText)
        val location = HydrantLocations.classifyLocation(dto.tip)
        // Outdoor hydrants need at least 5.0 l/s and all others 2.5 l/s.
        val requiredFlow = if (location.isOutdoor) 5.0 else 2.5
        val errors = mutableListOf<String>()

        if (flowMethod == null) {
            errors += "Izaberite način određivanja protoka na početku servisa hidranata."
        }
        if (staticPressure == null) errors += "Unesite statički pritisak."
        if (dynamicPressure == null) errors += "Unesite dinamički pritisak na mlaznici."
        if (flow == null) {
            errors += if (flowMethod == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) {
                "Izračunati protok nije dostupan dok ne unesete ispravan dinamički pritisak."
            } else {
                "Unesite izmereni protok očitan sa prenosivog merača protoka."
            }
        }
        // A missing value already has its own message above, so the range checks run only on
        // parsed values.
        if (staticPressure != null && staticPressure < 2.5) {
            errors += "Statički pritisak ${formatDecimal(staticPressure)} bar je niži od 2,5 bar."
        }
        if (dynamicPressure != null && dynamicPressure < 2.5) {
            errors += "Dinamički pritisak ${formatDecimal(dynamicPressure)} bar je niži od 2,5 bar."
        }
        if (staticPressure != null && dynamicPressure != null && dynamicPressure > staticPressure) {
            errors += "Dinamički pritisak ne može biti veći od statičkog pritiska."
        }
        // The 7 bar limit on static pressure applies only to hydrants that are not outdoor.
        if (!location.isOutdoor && staticPressure != null && staticPressure > 7.0) {
            errors += "Na unutrašnjem hidrantskom priključku hidrostatički pritisak ne sme preći 7 bar."
        }
        if (flow != null && flow < requiredFlow) {
            val prefix = if (flowMethod == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) "Izračunati" else "Izmereni"
            errors += "$prefix protok ${formatDecimal(flow)} l/s je niži od zahtevanog ${formatDecimal(requiredFlow)} l/s."
        }

        // True only when both pressures parsed and none of the pressure rules above failed. For
        // example, static 6 and dynamic 3 on an indoor hydrant pass, while static 8 fails.
        val pressuresValid = staticPressure != null && dynamicPressure != null &&
            staticPressure >= 2.5 &&
            dynamicPressure >= 2.5 &&
            dynamicPressure <= staticPressure &&
            (location.isOutdoor || staticPressure <= 7.0)
        val flowValid = flow != null && flow >= requiredFlow
        return PressureFlowResult(
            isValid = flowMethod != null && pressuresValid && flowValid,
            pressuresValid = pressuresValid,
            flowValid = flowValid,
            isInternal = location.isInternal,
            requiredFlow = requiredFlow,
            errors = errors
        )
    }

    fun parseDecimal(value: String): Double? {
        // Accepts a decimal comma, so " 3,5 " becomes 3.5. Blank or non-numeric text gives null.
        return value.trim().toString().replace(',', '.').ifBlank { null }?.toDoubleOrNull()
    }

    fun formatDecimal(value: Double): String {
        // Rounds to two decimals, then strips trailing zeros and the dot, so 2.5 gives "2.5" and
        // 5.0 gives "5".
        return "%.2f".format(Locale.US, value).trimEnd('0').trimEnd('.')
    }
}
