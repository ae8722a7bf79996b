package app.inspection

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.inspection4.OutlinedActionButton
import app.lambdas.UiBlock

/** A filter level cleared: it and every level under it are emptied. */
class ClearFieldsLambda(private vararg val levels: MutableState<String>) : () -> Unit {
    override fun invoke() = levels.forEach { it.value = "" }
}

/** The offer of a new entry under an empty result, or its closing while the entry form is open. */
class ManualEntryToggle(private val open: Boolean, private val onToggle: () -> Unit, @Suppress("unused") private val kind: Int) {
    @Composable
    fun Content() = OutlinedActionButton(if (open) "Sakrij novi unos" else "Oprema nije u registru - unesi novu stavku", onToggle)
}

/** A list item drawn by a compiled-form block: (item scope, composer, changed). */
fun LazyListScope.item(content: UiBlock) = item { content(this, currentComposer, 0) }

/** The list item of the new-entry offer. */
fun LazyListScope.item(content: ManualEntryToggle) = item { content.Content() }

/** [LazyListScope.items] with the keys of a key function that answers Any?, each row a found device ([MobileCardItemLambda]). */
fun LazyListScope.items(count: Int, key: (Any?) -> Any?, contentType: (Int) -> Any?, itemContent: MobileCardItemLambda) =
    items(count, { index -> key(index)!! }, contentType) { index -> itemContent(this, index) }
