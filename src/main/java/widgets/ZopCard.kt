package widgets

import app.inspection4.ItemCardsKt
import j1.Composer
import androidx.compose.ui.Modifier

/** A card around compiled-form content: [ItemCardsKt.ContentBox]. */
fun ZopCard(modifier: Modifier?, containerColor: Long, content: Any, composer: Composer, changed: Int, default: Int) =
    ItemCardsKt.ContentBox(modifier, containerColor, content, composer, changed, default)
