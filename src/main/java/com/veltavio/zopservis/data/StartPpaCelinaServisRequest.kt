/*
 * Start request in which an omitted datumServisa becomes today's ISO date and mobileLocalId a
 * fresh random UUID, both evaluated anew at each construction.
 */
package com.veltavio.zopservis.data

import java.time.LocalDate
import java.util.UUID

data class StartPpaCelinaServisRequest(
    val celinaNaziv: String,
    val datumServisa: String = LocalDate.now().toString(),
    val mobileLocalId: String? = UUID.randomUUID().toString(),
    val napomena: String? = null
)
