/*
 * One reference entry with a type, id, naziv, an optional parent link and further descriptive
 * fields.
 */
package com.veltavio.zopservis.data

/**
 * Only aktivan defaults to true; every other field defaults to null.
 */
data class ServisReferenceItemDto(
    val type: String? = null,
    val id: String? = null,
    val naziv: String? = null,
    val parentId: String? = null,
    val parentNaziv: String? = null,
    val kategorija: String? = null,
    val aktivan: Boolean? = true,
    val source: String? = null,
    val rezervaText1: String? = null,
    val rezervaJson: String? = null
)
