package screens

import androidx.compose.runtime.Composer
import app.cards.CardItem
import app.inspection4.EquipmentActions
import app.inspection4.PhotoPicker
import app.inspection4.pickUnit
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.asFunction
import j1.emit

// Parts of the card screens under the names their restart lambdas (app.cardui.ComposeLambdaWrapper) call.

/** A device of a result list with the action offered on it ([CardItem]). */
object ServisCardHeader {
    @JvmStatic fun content(dto: ServisMobileCardDto, buttonText: String, onClick: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { CardItem(dto, buttonText, onClick.asFunction()) }
}

/** A value picked from a menu ([pickUnit]). */
object ValueSelector {
    @JvmStatic fun content(title: String, selected: String, onSelected: Function1<*, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { pickUnit(title, selected, onSelected.asFunction()) }
}

/** The photos of a device in one category ([PhotoPicker]). */
object ServisPhotoSection {
    @JvmStatic fun content(card: ServisMobileCardDto, category: String, photoRepo: ServisPhotoRepository, composer: Composer, changed: Int) =
        PhotoPicker.Content(card, category, photoRepo, composer, changed)
}

/** The import card's actions and the way back ([EquipmentActions]). */
object ActionButtonsRow {
    @JvmStatic fun content(onBack: Function0<*>, onImportServis: Function0<*>, onImportObjekti: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.emit { EquipmentActions(onBack.asFunction(), onImportServis.asFunction(), onImportObjekti.asFunction()) }
}
