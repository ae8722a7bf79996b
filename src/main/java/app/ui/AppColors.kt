package app.ui

import androidx.compose.ui.graphics.Color

/**
 * Colours of texts and actions. The lower-case members are the same colours in compiled form
 * (a Color passed as its packed Long).
 */
object AppColors {
    val TextMuted = Color(0xFF5F6B7A)
    val Primary = Color(0xFF0B57A4)

    val mutedText: Long = TextMuted.value.toLong()
    val accent: Long = Primary.value.toLong()
    val inactiveText: Long = Color(0xFF8A94A3).value.toLong()

    /** Text colour of the option rows. */
    val TextSecondary = Color(0xFF5F6B7A)

    /** Colours of urgency and of muted text. */
    val Critical = Color(0xFFB3261E)
    val Warning = Color(0xFF8A5A00)
    val secondaryText = Color(0xFF5F6B7A)

    // Colours of the form texts: hints, errors and the chosen value.
    val InkSoft = Color(0xFF5F6B7A)
    val Danger = Color(0xFFB3261E)
    val Accent = Color(0xFF0B57A4)

    /** The track of a progress bar. */
    val ProgressTrack = Color(0xFFE8ECF1)

    // Badge and avatar colours of the cards in compiled form: container and content pairs.
    val successContainer: Long = Color(0xFFDFF3E4).value.toLong()
    val successContent: Long = Color(0xFF14532D).value.toLong()
    val errorContainer: Long = Color(0xFFFDE2E1).value.toLong()
    val errorContent: Long = Color(0xFF8C1D18).value.toLong()
    val neutralContainer: Long = Color(0xFFEDEFF2).value.toLong()
    val ppContainer: Long = Color(0xFFD6E4F5).value.toLong()
    val ppContent: Long = Color(0xFF0B57A4).value.toLong()
    val hydrantContainer: Long = Color(0xFFFFE6D5).value.toLong()
    val hydrantContent: Long = Color(0xFF8A3B00).value.toLong()
    val qrContainer: Long = Color(0xFFFFF1D6).value.toLong()
    val qrContent: Long = Color(0xFF6B4500).value.toLong()
}
