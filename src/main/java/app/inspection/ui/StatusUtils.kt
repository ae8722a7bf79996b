package app.inspection.ui

/** Status codes of an isprava in their one spelling. */
internal object StatusUtils {
    fun canonicalizeStatus(status: String?): String = status.orEmpty().trim().uppercase().replace(' ', '_').replace('-', '_')
}

/** The label of an isprava status chip. */
internal fun statusChipLabel(status: String): String = when (status) {
    "IZDATA", "ZAVRSENO", "POTPISANO" -> "Završeno"
    "U_TOKU" -> "U toku"
    "NA_POTPIS", "NA_POTPIS_CEKA_SYNC" -> "Spremno za potpis"
    "LOKALNI_NACRT" -> "Nacrt pregleda"
    "STORNIRANA" -> "Stornirana"
    else -> status.replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
}
