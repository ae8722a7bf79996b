package app.inspection4

import androidx.compose.runtime.Composer
import j1.emit

/** [pickUnit] in compiled form: (title, selected unit, onSelected, composer, changed). */
object UnitPickerKt {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun unitPicker(title: String?, selectedUnit: String, onSelected: Function1<*, *>, composer: Composer, changed: Int) =
        composer.emit { pickUnit(title, selectedUnit) { (onSelected as (String) -> Any?).invoke(it) } }
}
