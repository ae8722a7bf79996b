package app.ppa.service

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.inspection4.onSelectionChanged
import j1.emit

// The names of the workshop's pick list (SelectionHandler and StatusUpdateAction case 1): the
// compiled form of an indexed lazy list of picks, as the clean SearchDropdown draws its items.

/** The pick list's close: [app.inspection4.onSelectionChanged] (the open key goes up, or the list's own flag). */
object LabeledSwitch {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun commitSelection(isMultiSelect: Boolean, onMultiSelected: (String) -> Unit, key: String, isExpanded: MutableState<*>, shouldExpand: Boolean) =
        onSelectionChanged(isMultiSelect, onMultiSelected as (String?) -> Unit, key, isExpanded as MutableState<Boolean>, shouldExpand)
}

/** A lazy item's key: [key] of its index and item. */
class ItemKeyLambda(val key: Function2<Any?, Any?, Any?>, val kind: Int, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])!!
}

/** A lazy item's content type: none, as an indexed list's default gives. */
class ItemContentTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** A pick of the list: its label; a click commits it ([StatusUpdateAction] case 1). */
class SelectionItemContent(
    val items: List<*>, val labels: List<*>, val labelOf: (Any?) -> String, val onItemClick: (Any?) -> Unit, val onSelectChange: ((String) -> Unit)?,
    val labelState: MutableState<String>, val textState: MutableState<String>, val focusState: MutableState<Boolean>, val isEnabled: Boolean,
    val onQueryChange: (String) -> Unit, val query: String, val valueState: MutableState<String>, val selectedValue: String,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        val onClick = StatusUpdateAction(labelOf, item, onItemClick, onSelectChange, labelState, textState, focusState, isEnabled, onQueryChange, query, valueState)
        composer.emit { DropdownMenuItem(text = { Text(labelOf(item)) }, onClick = onClick) }
    }
}
