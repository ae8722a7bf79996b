package app.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inspection4.ActionButton
import app.inspection4.ContentBox
import app.inspection4.MobileCardView
import com.veltavio.zopservis.data.ServisMobileCardDto
import theme.SecondaryText

/** One device of a result list: what it is, where it stands, and the action offered on it. */
@Composable
fun CardItem(dto: ServisMobileCardDto, buttonText: String, onClick: () -> Unit) {
    ContentBox {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(MobileCardView.buildTitle(dto), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
            val place = listOfNotNull(dto.celinaNaziv, dto.pogonNaziv, dto.objekatNaziv, dto.lokacija ?: dto.mestoPolozaj).joinToString(" / ")
            if (place.isNotBlank()) Text(place, color = SecondaryText, style = MaterialTheme.typography.bodySmall)
            ActionButton(buttonText, onClick)
        }
    }
}
