package app.ppa

// ── Derived measurements holder ────────────────────────────────────────────

data class PpaMeasurementsDerived(
    val izmerenaUkupnaMasaKg: Double?,
    val izracunataMasaSredstvaKg: Double?,
    val effectiveMasaSredstvaKg: Double?,
    val hasMasaLimits: Boolean,
    val hasCompleteMasaLimits: Boolean,
    val hasPartialMasaLimits: Boolean,
    val calculatedMasaSredstvaOk: Boolean,
    val radniPritisakValue: Double?,
    val calculatedRadniPritisakOk: Boolean,
    val propisanaMasaPogonskogGasaKg: Double?,
    val taraPogonskeBoceKg: Double?,
    val izmerenaMasaPogonskeBoceKg: Double?,
    val izracunataMasaPogonskogGasaKg: Double?,
    val minMasaPogonskogGasaKg: Double?,
    val maxMasaPogonskogGasaKg: Double?,
    val minUkupnaMasaPogonskeBoceKg: Double?,
    val maxUkupnaMasaPogonskeBoceKg: Double?,
    val xiIspitniPritisakBar: Double?,
    val xiiMaksPritisakVentilaBar: Double?,
    val calculatedMasaPogonskogGasaOk: Boolean,
    val periodicMeasurementsComplete: Boolean,
    val kontrolnaMeasurementsComplete: Boolean,
    val measurementsComplete: Boolean
)
