// Shim: Typography styles under the names the rewrite gave them.
package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The style of section titles: `titleMedium`. */
val Typography.titleStyle: TextStyle get() = titleMedium

/** The style of notes under a field: `bodySmall`. */
val Typography.noteStyle: TextStyle get() = bodySmall
