/*
 * Carries one dispatch request's nullable fields, all defaulting to null except mobileLocalId.
 */
package com.veltavio.zopservis.data.service

import java.util.UUID

/**
 * Constructing without mobileLocalId draws a fresh random UUID string, while copy() keeps the
 * existing one.
 */
data class PpaHvpDispatchRequest(
  val razlog: String? = null,
  val poslednjiHvpAt: String? = null,
  val hvpDueAt: String? = null,
  val mobileLocalId: String? = UUID.randomUUID().toString(),
  val mobileDeviceId: String? = null,
  val kontrolisanjeId: String? = null,
)
