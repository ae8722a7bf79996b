package app.inspection4

import alnovik.HydrantEquipmentRequirement

/**
 * The equipment a hydrant of a type must have, until the list kept in the database for that type is
 * read (the DEMO seeds the same list).
 */
object ApparatusRequirements {
    fun forType(tip: String?): List<HydrantEquipmentRequirement> = when (hydrantTypeOf(tip).code) {
        "PODZEMNI" -> listOf(
            HydrantEquipmentRequirement("CREVO", "Crevo", 4),
            HydrantEquipmentRequirement("NASTAVAK_HIDRANTA", "Nastavak hidranta", 1),
            HydrantEquipmentRequirement("MLAZNICA", "Mlaznica", 2),
        )
        "NADZEMNI" -> listOf(HydrantEquipmentRequirement("CREVO", "Crevo", 4), HydrantEquipmentRequirement("MLAZNICA", "Mlaznica", 2))
        "ZIDNI" -> listOf(HydrantEquipmentRequirement("CREVO", "Crevo", 1), HydrantEquipmentRequirement("MLAZNICA", "Mlaznica", 1))
        else -> emptyList()
    }
}
