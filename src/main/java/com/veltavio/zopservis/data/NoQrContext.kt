/*
 * Groups identification and QR fields into one immutable value.
 */
package com.veltavio.zopservis.data

/**
 * Three fields default to fixed codes and are never null; the other three default to null.
 */
data class NoQrContext(
    val nacinIdentifikacije: String = "RUCNI_SMARTSEARCH",
    val qrStatusTerenski: String? = null,
    val qrDogadjajTip: String = "RUCNI_ODABIR_BEZ_QR",
    val qrFaza: String = "REDOVAN_SERVIS",
    val qrPlaniranaAkcija: String? = null,
    val qrNapomena: String? = null
)
