package ui

import androidx.compose.ui.graphics.Color

/** Colours of hints as compiled-form code passes them (a Color's packed value). */
object AppColors {
    @JvmField val hintText: Long = Color(0xFF5F6B7A).value.toLong()
}
