package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import r1.a_2

/** The lazy list's content scope. */
typealias LazyItemsScope = LazyListScope

/** `item(content = …)` with a composable singleton's block as the item. */
fun LazyListScope.addItem(content: a_2) = item { content.b(this, currentComposer, 0) }

/** `items(count, key, contentType, itemContent)` with a composable singleton's block as each item. */
fun LazyListScope.addItems(count: Int, key: (Int) -> Any?, contentType: (Int) -> Any?, itemContent: a_2) =
    items(count, { index -> key(index)!! }, contentType) { index -> itemContent(this, index, currentComposer, 0) }
