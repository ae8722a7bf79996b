package app.text

import androidx.compose.ui.text.font.FontWeight

/** The weights of the servis cards' texts. */
object FontWeights {
    @JvmField val emphasized: FontWeight = FontWeight.Bold
    @JvmField val regular: FontWeight = FontWeight.Normal
}
