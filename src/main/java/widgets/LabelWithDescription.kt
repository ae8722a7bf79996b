package widgets

import androidx.compose.ui.Modifier
import j1.Composer

/** A field of a card as compiled-form code calls it: [app.inspection4.LabelWithDescription]. */
fun LabelWithDescription(label: String, value: String?, modifier: Modifier?, composer: Composer, changed: Int) =
    app.inspection4.LabelWithDescription(label, value, modifier, composer, changed)
