/*
 * Carries one search option: a required naziv plus an optional subtitle that defaults to null.
 */
package com.veltavio.zopservis.data.local.db

data class SmartSearchOptionLocal(
    val naziv: String,
    val subtitle: String? = null
)
