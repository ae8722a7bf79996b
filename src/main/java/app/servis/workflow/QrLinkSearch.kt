package app.servis.workflow

import com.veltavio.zopservis.data.SmartSearchCriteria
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/** The QR-link search, with [hidrantOnly] narrowing it to hydrant places. */
suspend fun ServisLocalRepository.searchCardsForQrLink(query: SmartSearchCriteria, hidrantOnly: Boolean) =
    searchCardsForQrLink(if (hidrantOnly) query.copy(entityType = "HIDRANT_MESTO") else query)
