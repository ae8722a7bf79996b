package com.veltavio.zopservis.data

/**
 * Ishod QR skeniranja.
 */
data class QrScanOutcome(
    val card: ServisMobileCardDto? = null,
    val unboundRaw: String? = null,
    val qrToken: String? = null,
    val message: String? = null
)
