package app.inspection4

import androidx.compose.runtime.Composer
import com.veltavio.zopservis.data.ServisMobileCardDto
import com.veltavio.zopservis.data.photo.ServisPhotoRepository
import j1.emit

/** The photo picker as compiled-form code calls it. */
object PhotoPicker {
    /** Compiled-form call of [PhotoPicker] (`PhotoPickerKt`); a missing category is an empty one. */
    @JvmStatic fun Content(card: ServisMobileCardDto, category: String?, photoRepo: ServisPhotoRepository, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        composer.emit { PhotoPicker(card, category.orEmpty(), photoRepo) }
    }
}
