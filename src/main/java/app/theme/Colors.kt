package app.theme

import androidx.compose.ui.graphics.Color

/** Background of an entry-choice tile. */
val TileBackground = Color(0xFFFFFFFF)

/** The tile's icon colour. */
val TileAccent = Color(0xFF0B57A4)

/** Muted text of a hint (packed colour). */
val HintTextColor: Long = Color(0xFF5F6B7A).value.toLong()

/** Background of the card of a serviced device waiting to go back to its user (packed colour). */
val ReturnCardColor: Long = Color(0xFFFBE3E1).value.toLong()
