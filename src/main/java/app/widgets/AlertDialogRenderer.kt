package app.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A dialog's text button in compiled form: material3 `TextButton` ([g1.f1_2.n]), as the zamena dialog's buttons call it. */
object AlertDialogRenderer {
    @JvmStatic fun show(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = g1.f1_2.n(onClick, modifier, enabled, shape, colors, border, contentPadding, content, composer, changed, default)
}
