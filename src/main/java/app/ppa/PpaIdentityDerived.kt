package app.ppa

import com.veltavio.zopservis.data.ServisMobileCardDto
import alnovik.HvpEvidenceValue
import alnovik.InspectionBasis
import mandatory.MandatoryDataItem

/**
 * Holds precomputed results with no logic of its own, so copy() with changed inputs leaves flags
 * such as canSaveIdentityAndMasses stale. Each edited value is nullable and kept apart from its
 * error flag, and effectiveCard is never null.
 */
data class PpaIdentityDerived(
    val currentYear: Int,
    val editedYearInt: Int?,
    val yearError: Boolean,
    val hvpBasis: InspectionBasis?,
    val editedHvpEvidence: HvpEvidenceValue?,
    val editedHvpStorageValue: String?,
    val hvpEvidenceError: Boolean,
    val editedMasaKgValue: Double?,
    val editedMasaBoceKgValue: Double?,
    val editedNominalnaKolicinaPunjenjaKgValue: Double?,
    val editedMinMasaKgValue: Double?,
    val editedMaxMasaKgValue: Double?,
    val editedMinPritisakManometraBarValue: Double?,
    val editedMaxPritisakManometraBarValue: Double?,
    val massInputError: Boolean,
    val pressureInputError: Boolean,
    val massRangeError: Boolean,
    val pressureRangeError: Boolean,
    val missingMandatoryData: List<MandatoryDataItem>,
    val individualMandatoryDataChanged: Boolean,
    val hvpDueMessage: String?,
    val technicalDataChanged: Boolean,
    val canSaveIdentityAndMasses: Boolean,
    val effectiveCard: ServisMobileCardDto
)

/** The identification and masses passed their checks, so the card may be saved. */
val PpaIdentityDerived.validated: Boolean get() = canSaveIdentityAndMasses

/** Nothing of the technical data changed, so the card is not marked as updated again. */
val PpaIdentityDerived.transferred: Boolean get() = !technicalDataChanged
