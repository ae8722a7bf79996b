/*
 * Bundles one inspection card with optional PPA and hydrant payloads, as the item type
 * validateWhole receives.
 */
package com.veltavio.zopservis.data.local.validation

import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.offline.OfflineHidrantPayload
import com.veltavio.zopservis.data.offline.OfflinePpaPayload

data class LocalInspectionPayload(
    val card: ServisMobileCardDto,
    val ppa: OfflinePpaPayload? = null,
    val hidrant: OfflineHidrantPayload? = null,
)
