package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import app.lambdas.ComposableDispatcher
import j1.Composer
import j1.emit

/**
 * [text] in compiled form, passing into its new value as it changes; the photo row's scroll state and its
 * photo action are handed on to its restart lambda ([ComposableDispatcher] kind 14), not read here.
 */
fun AnimatedText(text: String, listState: r0.e0_2, onPhoto: b1.e1, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1046395532)
    restart.emit { AnimatedContent(targetState = text, label = "AnimatedText") { Text(it) } }
    restart.endRestartGroup()?.updateScope(ComposableDispatcher(text, listState, onPhoto, changed, 14))
}
