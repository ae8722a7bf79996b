package app.servis.ui

import alnovik.HydrantEquipmentRequirement

/** The equipment a hydrant type requires, as the hydrant's form holds it, for its type card. */
class HydrantTypeEquipment(private val requirements: List<HydrantEquipmentRequirement>) {
    class Requirement(val name: String, val quantity: Int)

    fun requiredEquipment(): List<Requirement> = requirements.map { Requirement(it.label, it.requiredQuantity) }
}
