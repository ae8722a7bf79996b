/*
 * Holds a started servis session's id, celinaNaziv, datumServisa and status, plus three nullable
 * Int counts and poruka that default to null.
 */
package com.veltavio.zopservis.data

data class StartPpaCelinaServisResponse(
    val sessionId: String,
    val celinaNaziv: String,
    val datumServisa: String,
    val status: String,
    val brojPrethodnihIsprava: Int? = null,
    val brojPotrebnoPregledati: Int? = null,
    val brojPregledanih: Int? = null,
    val poruka: String? = null
)
