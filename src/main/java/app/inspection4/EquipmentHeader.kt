package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.servis.ui.HydrantTypeEquipment
import app.servis.ui.ZopServiceContent
import inspection.ApparatusCard

/** The title of the equipment check: the equipment the hydrant's type requires (ZopServiceContent kind 18). */
@Composable
fun EquipmentHeader(locationType: String, card: ApparatusCard) {
    ZopServiceContent(locationType, 18, HydrantTypeEquipment(card.checkItems())).invoke(null, currentComposer, 0)
}
