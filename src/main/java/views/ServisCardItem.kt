package views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cardui.ComposeLambdaWrapper
import app.inspection4.ContentBox
import app.inspection4.MobileCardView
import com.veltavio.zopservis.data.ServisMobileCardDto
import j1.Composer
import j1.asFunction
import j1.emit

/** A device of a list in compiled form: its card ([MobileCardView.RenderCard]), a tap runs [onClick]; its restart lambda is [ComposeLambdaWrapper] kind 7. */
object ServisCardItem {
    @JvmStatic fun content(card: ServisMobileCardDto, value: a9.i0_2, onClick: Function0<*>, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1460719381)
        restart.emit {
            ContentBox(Modifier.clickable(onClick = onClick.asFunction<() -> Unit>())) { Box(Modifier.padding(14.dp)) { MobileCardView.RenderCard(card) } }
        }
        restart.endRestartGroup()?.updateScope(ComposeLambdaWrapper(card, value, onClick, changed, 7))
    }
}
