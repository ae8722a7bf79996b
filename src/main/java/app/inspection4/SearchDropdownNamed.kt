package app.inspection4

import androidx.compose.runtime.Composable

/**
 * SearchDropdown under the argument names the location dropdowns pass: typing and picking go to
 * [onValueChange] and [onOptionSelected], [tag] names the dropdown and [selectedTag] the open one.
 */
@Composable
fun SearchDropdown(
    label: String,
    options: List<String>,
    value: String,
    onValueChange: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") placeholder: @Composable () -> Unit,
    maxResults: Int,
    onOptionSelected: (String) -> Unit,
    tag: String,
    selectedTag: String?,
    onSelectedChange: (String?) -> Unit,
) = SearchDropdown(
    heading = label,
    items = options,
    selectedText = value,
    onSelected = { picked: Any? -> onOptionSelected(picked?.toString() ?: "") },
    itemText = { item: Any? -> item?.toString() ?: "" },
    maxResults = maxResults,
    onQueryChanged = { typed: Any? -> onValueChange(typed?.toString() ?: "") },
    key = tag,
    selectedKey = selectedTag,
    onMultiSelected = onSelectedChange,
)
