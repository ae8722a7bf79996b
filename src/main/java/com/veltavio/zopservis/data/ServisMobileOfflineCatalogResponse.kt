/*
 * Holds two card lists, oprema and hidrantMesta, which default to empty rather than null, plus a
 * server time and an optional limit.
 */
package com.veltavio.zopservis.data

data class ServisMobileOfflineCatalogResponse(
    val serverTime: String? = null,
    val oprema: List<ServisMobileCardDto> = emptyList(),
    val hidrantMesta: List<ServisMobileCardDto> = emptyList(),
    val limitApplied: Int? = null
)
