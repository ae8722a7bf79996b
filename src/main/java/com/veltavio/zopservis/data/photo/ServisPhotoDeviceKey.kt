package com.veltavio.zopservis.data.photo

import com.veltavio.zopservis.data.ServisMobileCardDto

/**
 * Pomoćna klasa koju foto-repozitorij koristi
 * za traženje EntityType i EntityId za telefon.
 */
data class ServisPhotoDeviceKey(
    val entityType: String,
    val entityId: String
) {
    companion object {
        /**
         * Vraća EntityType/EntityId za telefon, ili null ako kartica nedostaje
         * ili nema EntityType ili ID. Koristi se na query
         * putevima (čitanje liste fotki).
         */
        fun optional(dto: ServisMobileCardDto?): ServisPhotoDeviceKey? {
            dto ?: return null
            // Both type and ID must be present here; unlike required, no OPREMA default is
            // applied, so a card without EntityType gets no key.
            val type = dto.entityType ?: return null
            val id = dto.id ?: return null
            return ServisPhotoDeviceKey(type, id)
        }

        /**
         * Isto ali baca grešku ako telefon nema ID; bez EntityType koristi "OPREMA".
         * Koristi se pri dodavanju fotke, gdje bez ID-a nema gdje upisati fajl.
         */
        fun required(dto: ServisMobileCardDto): ServisPhotoDeviceKey {
            // A missing ID throws IllegalStateException via error(); a missing EntityType falls
            // back to OPREMA.
            return ServisPhotoDeviceKey(
                entityType = dto.entityType ?: "OPREMA",
                entityId = dto.id ?: error("Oprema nema ID. Nije moguće vezati fotografiju.")
            )
        }
    }
}
