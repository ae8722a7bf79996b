/*
 * Holds one record of text, Double, Boolean and timestamp-string values as a data class, which
 * gives it value equality and copy().
 */
package com.veltavio.zopservis.data.service

/**
 * Every property is nullable and defaults to null except aktivno, which defaults to true, so an
 * instance can be built with no arguments.
 */
data class PpaSparePartDto(
    val id: String? = null,
    val sifra: String? = null,
    val naziv: String? = null,
    val tipGrupa: String? = null,
    val tipAparataPattern: String? = null,
    val proizvodjacPattern: String? = null,
    val jedinicaMere: String? = null,
    val minimalnaZaliha: Double? = null,
    val trenutnoStanje: Double? = null,
    val rezervisano: Double? = null,
    val ukupnoIzlaz: Double? = null,
    val aktivno: Boolean? = true,
    val qrToken: String? = null,
    val qrPayload: String? = null,
    val qrAktivan: Boolean? = null,
    val updatedAt: String? = null,
)
