/*
 * Checks hydrant measurements and description payloads on the device and returns a
 * ValidationResponse. Missing inputs or an unrecognised hydrant type go into errors, and errors
 * alone decide validity. Readings below the limits only add warnings that mark the item NE. The
 * type from CardLocalPolicy and the required flow from LocalHidrantRules set which limits apply.
 */
package com.veltavio.zopservis.data.local.validation

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.ValidationResponse
import com.veltavio.zopservis.data.offline.OfflineHidrantOpisPayload
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import app.measurement.FlowMeasurementMethod
import model.HidrantType
import policy.CardLocalPolicy

object LocalHidrantValidator {
    fun validateHidrant(card: ServisMobileCardDto, payload: OfflineHidrantPayload): ValidationResponse {
        val type = CardLocalPolicy.classifyHidrantType(card.tip)
        val requiredFlow = LocalHidrantRules.requiredHidrantFlowLs(card)
        val external = type.isExternal
        // A missing or unmatched method value falls back to the portable flow meter, which decides
        // the wording of the flow messages.
        val method = FlowMeasurementMethod.fromValue(payload.metodOdredjivanjaProtoka)
            ?: FlowMeasurementMethod.PORTABLE_FLOW_METER
        val errors = buildList {
            if (type == HidrantType.UNKNOWN) {
                add("Tip hidranta nije prepoznat. Izaberite PH, NH ili ZH.")
            }
            if (payload.statickiPritisakBar == null) {
                add("Stati\u010dki pritisak je obavezan.")
            }
            if (payload.dinamickiPritisakBar == null) {
                add("Dinami\u010dki pritisak na mlaznici je obavezan.")
            }
            // The same missing flow gets a different message depending on the method. Under
            // pressure calculation it points to the dynamic pressure instead of asking for a
            // reading.
            if (payload.protokLS == null) {
                add(
                    if (method == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) {
                        "Izra\u010dunati protok nije dostupan bez ispravnog dinami\u010dkog pritiska."
                    } else {
                        "Unesite izmereni protok o\u010ditan sa prenosivog mera\u010da protoka."
                    }
                )
            }
        }
        // The pressure and flow checks below run only on non-null values, so a field that is
        // already an error adds no warning.
        val warnings = buildList {
            if (payload.statickiPritisakBar != null && payload.statickiPritisakBar < 2.5) {
                add("Stati\u010dki pritisak je ni\u017ei od 2,5 bar; stavka je NE.")
            }
            if (payload.dinamickiPritisakBar != null && payload.dinamickiPritisakBar < 2.5) {
                add("Dinami\u010dki pritisak je ni\u017ei od 2,5 bar; stavka je NE.")
            }
            if (payload.statickiPritisakBar != null && payload.dinamickiPritisakBar != null &&
                payload.dinamickiPritisakBar > payload.statickiPritisakBar
            ) {
                add("Dinami\u010dki pritisak ne mo\u017ee biti ve\u0107i od stati\u010dkog; stavka je NE.")
            }
            // The 7 bar ceiling on static pressure applies only when the type is not external.
            if (!external && payload.statickiPritisakBar != null && payload.statickiPritisakBar > 7.0) {
                add("Kod unutra\u0161nje mre\u017ee hidrostati\u010dki pritisak ne sme pre\u0107i 7 bar; stavka je NE.")
            }
            // requiredFlow is the per-hydrant figure: 5.0 for external, else 2.5. For example, an
            // internal hydrant measuring 2.0 l/s gets a warning.
            if (payload.protokLS != null && payload.protokLS < requiredFlow) {
                val label = if (method == FlowMeasurementMethod.DYNAMIC_PRESSURE_CALCULATION) "Izra\u010dunati" else "Izmereni"
                add("$label protok je ni\u017ei od zahtevanog minimuma $requiredFlow l/s; stavka je NE.")
            }
            // The saved notice depends only on errors, so a valid result always carries at least
            // this one warning.
            if (errors.isEmpty()) {
                add("Merenje je sa\u010duvano. Zavr\u0161na provera radi naknadno, bez \u010dekanja korisnika.")
            }
        }
        return ValidationResponse(errors.isEmpty(), errors, warnings)
    }

    fun validateHidrantOpis(payload: OfflineHidrantOpisPayload): ValidationResponse {
        val errors = buildList {
            // Either description field is enough. The error appears only when both are null or
            // blank.
            if (payload.opisPredmetKontrolisanja.isNullOrBlank() &&
                payload.opisInstalacijeZaGasenjePozara.isNullOrBlank()
            ) {
                add("Opis instalacije / predmet kontrolisanja je obavezan za fazu opisa.")
            }
        }
        return ValidationResponse(
            errors.isEmpty(),
            errors,
            if (errors.isEmpty()) listOf("Opis mre\u017ee je sa\u010duvan i \u010deka automatsko slanje.") else emptyList(),
        )
    }
}
