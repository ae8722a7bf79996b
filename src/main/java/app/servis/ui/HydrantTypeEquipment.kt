package app.servis.ui

import com.veltavio.zopservis.data.local.db.ServisHydrantEquipmentRequirementLocalEntity

/** The equipment a hydrant type requires, from the local catalog, for its type card. */
class HydrantTypeEquipment(private val requirements: List<ServisHydrantEquipmentRequirementLocalEntity>) {
    class Requirement(val name: String, val quantity: Int)

    fun requiredEquipment(): List<Requirement> =
        requirements.sortedBy { it.redosled }.map { Requirement(it.opremaLabel, it.requiredQuantity) }
}
