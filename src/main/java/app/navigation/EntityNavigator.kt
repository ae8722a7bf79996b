package app.navigation

import app.servis.ui.SwitchLambda
import app.servis.workflow.LocalEntityCallback
import com.veltavio.zopservis.data.UrgentInspectionDto

/** Opens the item of an urgent inspection: [onOpen] is handed the item's entity type (OPREMA or HIDRANT_MESTO). */
class EntityNavigator(private val onOpen: LocalEntityCallback?) {
    fun onOpen(dto: UrgentInspectionDto) {
        if (onOpen != null) SwitchLambda(onOpen, 3, dto).invoke()
    }
}
