/*
 * Holds a connection status report in which every field has a default, so a report that lacks any
 * field can still be built.
 */
package com.veltavio.zopservis.data

/**
 * compatible defaults to false and capabilities to an empty list, so a missing value reads as
 * incompatible with no capabilities.
 */
data class MobileConnectionStatusDto(
    val status: String? = null,
    val compatible: Boolean = false,
    val service: String? = null,
    val apiVersion: String? = null,
    val buildVersion: String? = null,
    val databaseMigration: String? = null,
    val capabilities: List<String> = emptyList(),
    val database: String? = null,
    val expectedDatabase: String? = null,
    val port: Int? = null,
    val serverTime: String? = null,
    val message: String? = null
)
