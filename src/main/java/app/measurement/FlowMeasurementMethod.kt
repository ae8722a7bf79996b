package app.measurement

/**
 * How a hydrant's flow was determined. The code is what payloads and the session store keep.
 */
enum class FlowMeasurementMethod(val code: String, val title: String, val description: String) {
    PORTABLE_FLOW_METER(
        "PORTABLE_FLOW_METER",
        "Prenosivi merač protoka",
        "Protok se direktno očitava i unosi u l/s.",
    ),
    DYNAMIC_PRESSURE_CALCULATION(
        "DYNAMIC_PRESSURE_CALCULATION",
        "Proračun iz dinamičkog pritiska",
        "Aplikacija računa protok iz pritiska u bar, Cd=0,9 i usnika Ø12/Ø16 mm.",
    ),
    ;

    companion object {
        fun fromValue(value: String?): FlowMeasurementMethod? {
            val key = value?.trim().orEmpty()
            return entries.firstOrNull { it.code.equals(key, ignoreCase = true) || it.name.equals(key, ignoreCase = true) }
        }

        fun resolve(value: String?): FlowMeasurementMethod? = fromValue(value)
    }
}
