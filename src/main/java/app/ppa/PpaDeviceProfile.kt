/*
 * Holds a device's flags, type strings and mass and pressure figures as one immutable value, and
 * two profiles are equal only when all eighteen fields match.
 */
package app.ppa

/**
 * Of the Double fields, only minPritisakZaOcenu and maxPritisakZaOcenu are non-null, so every
 * constructor call must supply them; the other eight Double fields accept null.
 */
data class PpaDeviceProfile(
    val tipAparataIliTip: String?,
    val tipMob: String?,
    val isCo2: Boolean,
    val isBocica: Boolean,
    val isStalniPritisak: Boolean,
    val zahtevaManometar: Boolean,
    val masaBoceKg: Double?,
    val nominalnaKolicinaPunjenjaKg: Double?,
    val ocekivanaUkupnaMasaKg: Double?,
    val minMasaKg: Double?,
    val maxMasaKg: Double?,
    val minPritisakManometraBar: Double?,
    val maxPritisakManometraBar: Double?,
    val minPritisakZaOcenu: Double,
    val maxPritisakZaOcenu: Double,
    val vrstaPregleda: String,
    val isKontrolnoIspitivanje: Boolean,
    val preporuceniXiPritisak: Double?
)
