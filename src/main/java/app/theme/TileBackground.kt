package app.theme

import androidx.compose.ui.graphics.Color

/** Background of an entry-choice tile. */
val TileBackground = Color(0xFFFFFFFF)

/** The tile's icon colour. */
val TileAccent = Color(0xFF0B57A4)
