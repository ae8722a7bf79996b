package app.inspection4

import androidx.compose.runtime.Composer
import j1.emit

/** SearchDropdown in compiled form, under the facade name compiled-form callers use. */
object SearchDropdownKt {
    @JvmStatic fun SearchDropdown(
        heading: String?,
        items: List<*>,
        selectedText: String,
        onSelected: (String) -> Unit,
        itemText: (Any?) -> String,
        maxResults: Int,
        onQueryChanged: ((String) -> Unit)?,
        key: String?,
        selectedKey: String?,
        onMultiSelected: ((String) -> Unit)?,
        composer: Composer,
        changed: Int,
        changed1: Int,
    ) {
        composer.emit {
            SearchDropdown(
                heading,
                items,
                selectedText,
                { value -> onSelected(value?.toString() ?: "") },
                itemText,
                maxResults,
                onQueryChanged?.let { change -> { value: Any? -> change(value?.toString() ?: "") } },
                key,
                selectedKey,
                onMultiSelected?.let { change -> { value: String? -> change(value ?: "") } },
            )
        }
    }
}

/** SearchDropdown in compiled form as the hydrant ID editor calls it: the open dropdown is [expandedKey]. */
object SearchDropdown {
    @JvmStatic fun show(
        heading: String, options: List<*>, selected: String?, onSelected: (String) -> Unit, itemText: (Any?) -> String,
        maxResults: Int, onQueryChanged: (String) -> Unit, key: String, expandedKey: String?, onExpandedChange: (String) -> Unit,
        composer: Composer, changed: Int, default: Int,
    ) = SearchDropdownKt.SearchDropdown(
        heading, options, selected ?: "", onSelected, itemText, maxResults, onQueryChanged, key, expandedKey, onExpandedChange,
        composer, changed, default,
    )
}
