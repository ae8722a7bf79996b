package app.inspection4

import alnovik.HidrantMeasurementPreview
import app.measurement.FlowMeasurementMethod

/**
 * The measurements of a hydrant as the note of its isprava row keeps them: `KEY=value` entries
 * separated by `;` (the equipment entries `OPREMA_…=DA|NE` follow in the same form).
 */
object ProtokolCodec {
    fun encodeProtokol(
        staticPressure: String,
        dynamicPressure: String,
        flow: String,
        method: FlowMeasurementMethod,
        typeCode: String,
        simultaneous: Boolean,
    ): String = listOf(
        "STATICKI_PRITISAK_BAR" to staticPressure,
        "DINAMICKI_PRITISAK_BAR" to dynamicPressure,
        "PROTOK_LS" to flow,
        "METOD_PROTOKA" to method.code,
        "TIP_HIDRANTA" to typeCode,
        "ISTOVREMENI_RAD" to if (simultaneous) "DA" else "NE",
    ).filter { it.second.isNotBlank() }.joinToString(";") { it.first + "=" + it.second.trim() }

    /** The measurements back from a row's note; what the note lacks is null. */
    fun decodeNapomena(napomena: String?): HidrantMeasurementPreview {
        val values = napomena.orEmpty().split(';').mapNotNull { entry ->
            entry.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim().uppercase() to it[1].trim() }
        }.toMap()
        return HidrantMeasurementPreview(
            values["STATICKI_PRITISAK_BAR"],
            values["DINAMICKI_PRITISAK_BAR"],
            values["PROTOK_LS"],
            values["METOD_PROTOKA"],
            values["TIP_HIDRANTA"]?.let { hydrantTypeOf(it).nominalDiameter.takeIf { mm -> mm > 0 } },
        )
    }
}
