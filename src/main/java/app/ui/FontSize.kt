package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** Type sizes of the home tiles and the colours of the cards. */
object FontSize {
    val ppaTitleSize = 18.sp
    val ppaSubtitleSize = 13.sp
    val hydrantTitleSize = 18.sp
    val hydrantSubtitleSize = 13.sp
    val localEntryTitleSize = 16.sp
    val localEntrySubtitleSize = 12.sp
    val documentsTitleSize = 16.sp
    val documentsSubtitleSize = 12.sp

    val cardBackground = Color.White
    val highlightBackground = Color(0xFFFFF6E0)
    val accent = Color(0xFFD6E4F5)
    val badgeBackground = Color(0xFF0B57A4)
    val badgeContent = Color.White
    val secondaryText = Color(0xFF5F6B7A)

    // Status chips in compiled form (a Color packed as Long): ok, neutral, failed; the secondary
    // colour is the text on the primary one.
    val positivePrimary: Long = Color(0xFF1B7F3B).value.toLong()
    val positiveSecondary: Long = Color.White.value.toLong()
    val neutralPrimary: Long = Color(0xFFE8ECF1).value.toLong()
    val neutralSecondary: Long = Color(0xFF101621).value.toLong()
    val negativePrimary: Long = Color(0xFFB3261E).value.toLong()
    val negativeSecondary: Long = Color.White.value.toLong()
    val secondaryLabel: Long = secondaryText.value.toLong()
    /** The text of a destructive action ("Obriši"). */
    val danger: Long = Color(0xFFB3261E).value.toLong()
    /** The text of a hint under an empty list. */
    val hintColor: Long = secondaryText.value.toLong()
    /** The colours of a hint and of an error message under a field. */
    fun secondary() = secondaryText
    fun error() = ErrorColor
}
