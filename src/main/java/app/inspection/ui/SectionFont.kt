package app.inspection.ui

import androidx.compose.ui.text.font.FontWeight

/** The weight of a section title in the PP pregled's editors. */
object SectionFont {
    fun weight() = FontWeight.Bold
}
