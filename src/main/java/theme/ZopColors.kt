package theme

import androidx.compose.ui.graphics.Color

/** Colours of the screen frame. */
object ZopColors {
    val screenBackground = Color(0xFFF4F6F9)
    // Colours of card texts as compiled-form code passes them (a Color's packed value).
    @JvmField val text: Long = Color(0xFF1B1F24).value.toLong()
    @JvmField val muted: Long = Color(0xFF5F6B7A).value.toLong()
    @JvmField val selected: Long = Color(0xFF0B57A4).value.toLong()
}

/** The accent of progress bars and highlights. */
val ZopAccent = Color(0xFF0B57A4)

/** [ZopAccent] under the name the status cards ([app.servis.ui.ComponentContentLambda]) use. */
val AccentColor: Color get() = ZopAccent

/** Secondary text: hints and explanations under a title. */
val ZopMutedText = Color(0xFF5F6B7A)
