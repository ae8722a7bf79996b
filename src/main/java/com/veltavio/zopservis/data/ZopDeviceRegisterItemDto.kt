package com.veltavio.zopservis.data

/** A device of the ZOP register offered beside the card being identified. */
data class ZopDeviceRegisterItemDto(
    val id: String? = null,
    val oznaka: String? = null,
    val tip: String? = null,
    val proizvodjac: String? = null,
    val fabrickiBroj: String? = null,
)
