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

/** [SearchDropdownKt.SearchDropdown] as compiled-form callers import it, with a typed label function. */
@Suppress("UNCHECKED_CAST")
fun SearchDropdown(
    heading: String?, items: List<*>, selectedText: String, onSelected: (String) -> Unit, itemText: (String) -> String, maxResults: Int,
    onQueryChanged: ((String) -> Unit)?, key: String?, selectedKey: String?, onMultiSelected: ((String) -> Unit)?,
    composer: Composer, changed: Int, changed1: Int,
) = SearchDropdownKt.SearchDropdown(
    heading, items, selectedText, onSelected, itemText as (Any?) -> String, maxResults, onQueryChanged, key, selectedKey, onMultiSelected, composer, changed, changed1,
)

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

    /** [show] as the internal-records card calls it (its label function typed loosely). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun dropdown(
        heading: String, options: List<*>, selected: String?, onSelected: Function1<*, *>, itemText: Function1<*, *>,
        maxResults: Int, onQueryChanged: Function1<*, *>, key: String, expandedKey: String?, onExpandedChange: Function1<*, *>,
        composer: Composer, changed: Int, default: Int,
    ) = show(
        heading, options, selected, onSelected as (String) -> Unit, itemText as (Any?) -> String, maxResults,
        onQueryChanged as (String) -> Unit, key, expandedKey, onExpandedChange as (String) -> Unit, composer, changed, default,
    )
}
