package com.veltavio.zopservis.data

import java.time.LocalDate
import java.util.UUID

/**
 * Podrazumevani `datumPregleda` je današnji datum u ISO obliku (`yyyy-MM-dd`).
 */
data class PpaCelinaResolveRequest(
    val opremaId: String,
    val datumPregleda: String = LocalDate.now().toString(),
    val vrsta: String = "PERIODICNO_ISPITIVANJE",
    /**
     * Klijent-side UUID; ako se ne prosledi, generiše se novi.
     */
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val napomena: String? = null
)
