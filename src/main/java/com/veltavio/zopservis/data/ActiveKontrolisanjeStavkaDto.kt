/*
 * Describes one item of an active kontrolisanje: entityType is the only required field, and every
 * other field defaults to null, including the card and the offline PPA and hidrant payloads.
 */
package com.veltavio.zopservis.data

import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

data class ActiveKontrolisanjeStavkaDto(
    val entityType: String,
    val entityId: String? = null,
    val redniBroj: Int? = null,
    val statusObrade: String? = null,
    val rezultat: String? = null,
    val napomena: String? = null,
    val pregledanoLocalAt: String? = null,
    val card: ServisMobileCardDto? = null,
    val ppaPayload: OfflinePpaPayload? = null,
    val hidrantPayload: OfflineHidrantPayload? = null,
)
