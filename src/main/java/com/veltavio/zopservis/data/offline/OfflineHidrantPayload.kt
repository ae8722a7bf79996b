/*
 * Holds three optional numeric readings and a required boolean; the other four fields default to
 * false or null, so callers may omit them.
 */
package com.veltavio.zopservis.data.offline

data class OfflineHidrantPayload(
    val statickiPritisakBar: Double?,
    val dinamickiPritisakBar: Double?,
    val protokLS: Double?,
    val zadovoljava: Boolean,
    val istovremeniRadHidranata: Boolean = false,
    val napomena: String? = null,
    val metodOdredjivanjaProtoka: String? = null,
    val pregledanoLocalAt: String? = null
)
