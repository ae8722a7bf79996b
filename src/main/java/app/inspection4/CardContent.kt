package app.inspection4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** A card around [content] ([ContentBox]), as its restart lambda ([app.servis.ui.ComposeLambdaWrapper] kind 7) calls it. */
@Composable
fun CardContent(modifier: Modifier, content: ComposableLambda) {
    ContentBox(modifier) { content.invoke(currentComposer, 0) }
}
