/*
 * Shows the identity step of an active PP service. It renders banners for missing required fields,
 * CO₂ devices, identity errors and unsaved edits, plus a card with the device type and inspection
 * basis. At the end comes the button that leads on to the visual check. Every decision is read
 * from the derived identity, the device profile and whether formState is editing.
 */
package app.inspection.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import alnovik.InspectionBasis
import app.ppa.PpaDeviceProfile
import app.ppa.PpaFormState
import app.ppa.PpaIdentityDerived
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.StartKontrolisanjeResponse
import com.veltavio.zopservis.data.ZopDeviceRegisterItemDto
import com.veltavio.zopservis.data.local.db.ServisIspravaLocalEntity
import components.PrimaryButton
import components.SectionCard
import components.StatusBanner

/**
 * Prikazuje ekran sa obrascem za aktivan servis (zaglavlje + PP identitet).
 * Sadrži polja za dodavanje/izmenu identifikacije uređaja.
 */
@Composable
internal fun ServiceCardSection(
    formState: PpaFormState,
    card: ServisMobileCardDto,
    session: StartKontrolisanjeResponse?,
    entity: ServisIspravaLocalEntity?,
    brojHidranata: Int,
    identity: PpaIdentityDerived,
    deviceProfile: PpaDeviceProfile,
    deviceEditUnlocked: Boolean,
    onOpenDevice: (ZopDeviceRegisterItemDto) -> Unit,
    onUnlock: () -> Unit,
    onEditIdentity: () -> Unit,
    onNext: () -> Unit,
) {
    val identityError = identity.identityError
    val hasUnsavedChanges = identity.hasUnsavedChanges
    val ignoresIdentityError = deviceProfile.ignoresIdentityError
    // A null basis falls back to the generic HVP label. The when has no else branch, so it must
    // stay exhaustive over InspectionBasis.
    val basisLabel = when (identity.basis) {
        null -> "HVP osnov"
        InspectionBasis.NULTI_FABRICKI -> "prvi „0“ fabrički pregled"
        InspectionBasis.KONTROLNO_HVP -> "poslednje kontrolno HVP ispitivanje"
    }
    val canContinue = identity.canContinue
    // Nastavak je dozvoljen samo van izmene, bez nesačuvanih promena i bez greške identifikacije
    val nextEnabled = !formState.isEditing() && !hasUnsavedChanges && canContinue && (ignoresIdentityError || identityError == null)
    // Shown whenever any required field is missing, independent of nextEnabled, with the names
    // joined by commas in list order.
    if (identity.missingRequiredFields.isNotEmpty()) {
        StatusBanner(
            message = "Pre nastavka prvog servisa obavezno dopuni: ${identity.missingRequiredFields.joinToString(", ")}. Podatke prepiši sa aparata/boce; pregled se ne može završiti sa praznim obaveznim poljima.",
            tone = "bad",
        )
    }
    if (!formState.isEditing()) {
        SectionCard {
            Text(text = deviceProfile.typeLabel)
            Text(text = basisLabel)
        }
    } else {
        SectionCard {
            Text(text = deviceProfile.typeLabel)
            Text(text = basisLabel)
        }
    }
    if (deviceProfile.isCo2) {
        StatusBanner(message = "CO₂ aparat: aplikacija ne traži manometar/radni pritisak za ovaj tip.", tone = "info")
    }
    // Hidden for profiles that ignore identity errors, in line with nextEnabled ignoring the error
    // for them.
    if (!ignoresIdentityError && identityError != null) {
        StatusBanner(message = identityError, tone = "bad")
    }
    // Appears only when canContinue is true, so saving is the one step left. For example, editing
    // with canContinue true shows this banner while the button stays disabled.
    if (canContinue && (formState.isEditing() || hasUnsavedChanges)) {
        StatusBanner(message = "Sačuvaj izmene identifikacije i tehničkih podataka da bi nastavak pregleda bio odobren.", tone = "warn")
    }
    PrimaryButton(text = "Dalje: vizuelna kontrola", onClick = onNext, enabled = nextEnabled)
}
