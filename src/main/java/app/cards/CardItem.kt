package app.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.inspection4.ContentBox
import com.veltavio.zopservis.data.ServisMobileCardDto
import servis.ui.ServisCardContent2

/** One device of a result list, drawn by [ServisCardContent2] kind 2 (a hydrant gets its own line). */
@Composable
fun CardItem(dto: ServisMobileCardDto, buttonText: String, onClick: () -> Unit) {
    ContentBox {
        Box(Modifier.padding(14.dp)) {
            ServisCardContent2(buttonText, onClick, dto, dto.entityType == "HIDRANT_MESTO").invoke(this, currentComposer, 0)
        }
    }
}
