package com.veltavio.zopservis.data

/**
 * The server's list of kontrolisanja still open for this account; an absent list is empty.
 */
data class ActiveKontrolisanjaResponse(
    val kontrolisanja: List<ActiveKontrolisanjeDto> = emptyList(),
)
