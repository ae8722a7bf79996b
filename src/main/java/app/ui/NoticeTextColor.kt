package app.ui

/** The packed colour of a notice line in compiled-form cards (amber, readable on white). */
val NoticeTextColor: Long = androidx.compose.ui.graphics.Color(0xFF8A4B00).value.toLong()

/** The colour of a warning hint in source-form cards (the same amber). */
val WarningTextColor = androidx.compose.ui.graphics.Color(0xFF8A4B00)

/** The theme colours under the file facade's name: [noticeColor] is [NoticeTextColor]. */
object ThemeColorsKt {
    @JvmField val noticeColor: Long = NoticeTextColor
}
