package app.inspection.ui

import com.veltavio.zopservis.data.ServisRepository
import com.veltavio.zopservis.data.UrgentInspectionDto

/** The plan's urgent and due inspections for the search text (blank: all) and the hitnost filter (null: all). */
suspend fun ServisRepository.getUrgentInspections(query: String, filter: Any?): List<UrgentInspectionDto> =
    urgentInspections(query.trim().ifBlank { null }, filter as String?)
