package app.inspection.ui

import app.forms.testTypes
import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.local.repository.ServisLocalRepository

/** The types a registry search of [entityType] can be narrowed to: the hydrant types; none for equipment. */
@Suppress("UnusedReceiverParameter")
fun ServisLocalRepository.filterOptions(entityType: String): List<String> =
    if (entityType == "HIDRANT_MESTO") testTypes else emptyList()

/** Brings the registry the search options come from up to date (the local catalog in this build). */
suspend fun ServisRepository.refreshFilterOptions(@Suppress("UNUSED_PARAMETER") localRepo: ServisLocalRepository, @Suppress("UNUSED_PARAMETER") entityType: String) {
    pullOfflineCatalog()
}
