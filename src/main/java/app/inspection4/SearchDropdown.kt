/*
 * A searchable text field with an optional pick list shown above it. Typing updates the local
 * query, reports it through onQueryChanged and opens the list. The list is deduplicated by display
 * text, ranked by scoreOf against a copy of the query, and cut to maxResults. Whether the list is
 * open comes from the field's own flag, or, when onMultiSelected is given, from selectedKey
 * equalling key, so a caller holding one shared key keeps one list open at a time. The arrow
 * button toggles the list, and opening it that way shows the items unfiltered.
 */
@file:JvmName("SearchDropdownComposable")
package app.inspection4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.ppa.service.SelectionHandler

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchDropdown(
    heading: String?,
    items: List<Any?>,
    selectedText: String,
    onSelected: (Any?) -> Unit,
    itemText: (Any?) -> String,
    maxResults: Int,
    onQueryChanged: ((Any?) -> Unit)?,
    key: String?,
    selectedKey: String?,
    onMultiSelected: ((String?) -> Unit)?,
) {
    // Keyed on selectedText: when the caller passes new text, the query resets to it and local
    // typing is discarded.
    val queryState = remember(selectedText) {
        mutableStateOf(selectedText)
    }
    var rememberedQuery by queryState
    // Not keyed, so it follows the query only through the effect below; the filter reads this
    // copy.
    val debouncedState = remember {
        mutableStateOf(selectedText)
    }
    var debouncedQuery by debouncedState
    // Open flag for single-select mode; in multi-select mode the open state comes from the keys
    // instead.
    val rememberedExpanded = remember {
        mutableStateOf(false)
    }
    val isMultiSelect = onMultiSelected != null
    // In multi mode, a null key together with a null selectedKey also counts as open.
    val isMultiExpanded = if (isMultiSelect) selectedKey == key else rememberedExpanded.value
    val focusRequester = remember {
        FocusRequester()
    }
    val bringIntoViewRequester = remember {
        BringIntoViewRequester()
    }
    val focused = remember {
        mutableStateOf(false)
    }
    // True when the arrow button opened the list; the list then shows the first items unfiltered
    // until the user types.
    val expanded = remember {
        mutableStateOf(false)
    }
    // Clears the unfiltered mode once another field's key takes over, so reopening this field
    // filters again.
    LaunchedEffect(selectedKey, key) {
        if (isMultiSelect && selectedKey != key) expanded.value = false
    }
    // Copies each new query into debouncedQuery when the effect runs, with no delay.
    LaunchedEffect(rememberedQuery) {
        debouncedQuery = rememberedQuery
    }
    // Recomputed only when the items, the copied query, the open state or the unfiltered flag
    // change. A closed list is always empty.
    val visibleItems = remember(items, debouncedQuery, isMultiExpanded, expanded.value) {
        when {
            isMultiExpanded -> {
                // Items with equal display text collapse to the first one, so the same label never
                // shows twice.
                val unique = items.distinctBy {
                    itemText(it)
                }
                val query = debouncedQuery
                if (expanded.value || query.length < 0) {
                    // Arrow-opened case: the first maxResults unique items, in the caller's order.
                    unique.take(maxResults)
                } else {
                    // Both the query and each label are trimmed and lowercased with Locale.ROOT,
                    // so matching ignores case and does not depend on the device locale.
                    val normalized = query.trim().lowercase(Locale.ROOT)
                    unique.map { item ->
                        item to scoreOf(
                            normalized,
                            itemText(item).trim().lowercase(Locale.ROOT),
                        )
                    }.filter {
                        // scoreOf returns -1 for non-matches. A blank query scores every item 1,
                        // which keeps all items, ordered by text. Ties sort by raw display text,
                        // so that order is case-sensitive.
                        it.second >= 0
                    }.sortedWith(
                        compareByDescending<Pair<Any?, Int>> { it.second }.thenBy { itemText(it.first) }
                    ).map {
                        // maxResults must not be negative, because take rejects negative counts.
                        it.first
                    }.take(maxResults)
                }
            }
            else -> emptyList()
        }
    }
    // Keyed on visibleItems.size, so the focused field is brought into view again whenever the
    // open list grows or shrinks.
    LaunchedEffect(focused.value, isMultiExpanded, visibleItems.size) {
        if (isMultiExpanded && focused.value) bringIntoViewRequester.bringIntoView()
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The card comes before the text field in the column, so opening it pushes the field down.
        if (isMultiExpanded) {
            ElevatedCard(
                modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
            ) {
                // The picks as a lazy list, as tall as its rows (48 dp each); a pick is committed by
                // StatusUpdateAction case 1: the label goes to the query and the filter input, so
                // reopening the list ranks that item first, and the list closes.
                LazyColumn(
                    Modifier.heightIn(max = 48.dp * visibleItems.size),
                    // The pick list's open flag is a Boolean state that SelectionHandler passes on untyped.
                    content = SelectionHandler(visibleItems, itemText, onSelected, onQueryChanged, queryState, debouncedState, expanded, isMultiSelect, onMultiSelected ?: {}, key.orEmpty(),
                        @Suppress("UNCHECKED_CAST") (rememberedExpanded as MutableState<String>), selectedText),
                )
            }
        }
        // Typing clears the unfiltered mode, reports the raw text upward and opens the list for
        // this field.
        OutlinedTextField(
            value = rememberedQuery,
            onValueChange = {
                rememberedQuery = it
                expanded.value = false
                onQueryChanged?.invoke(it)
                onSelectionChanged(
                    isMultiSelect,
                    onMultiSelected,
                    key,
                    rememberedExpanded,
                    true,
                )
            },
            modifier = Modifier.fillMaxWidth()
                .bringIntoViewRequester(bringIntoViewRequester)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Gaining focus opens the list; losing focus only records it and leaves the
                    // list as it is.
                    focused.value = it.isFocused
                    if (it.isFocused) {
                        onSelectionChanged(
                            isMultiSelect,
                            onMultiSelected,
                            key,
                            rememberedExpanded,
                            true,
                        )
                    }
                },
            singleLine = true,
            maxLines = 1,
            label = { Text(heading.orEmpty()) },
            trailingIcon = {
                IconButton(onClick = {
                    if (isMultiExpanded) {
                        // Closing reports null in multi mode, which releases the shared key; in
                        // single mode it clears the local flag.
                        onSelectionChanged(
                            isMultiSelect,
                            onMultiSelected,
                            key,
                            rememberedExpanded,
                            false,
                        )
                    } else {
                        // Unfiltered mode is set before opening so the whole capped list shows;
                        // the field then takes focus.
                        expanded.value = true
                        onSelectionChanged(
                            isMultiSelect,
                            onMultiSelected,
                            key,
                            rememberedExpanded,
                            true,
                        )
                        focusRequester.requestFocus()
                    }
                }
                ) {
                    // The arrow points up while the list is open and down while it is closed.
                    Icon(
                        imageVector = if (isMultiExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                    )
                }
            },
        )
    }
}

// Multi-select fields report the owning key upward; single fields keep their own flag.
fun onSelectionChanged(
    isMultiSelect: Boolean,
    onMultiSelected: ((String?) -> Unit)?,
    key: String?,
    isExpanded: MutableState<Boolean>,
    shouldExpand: Boolean,
) {
    // Multi mode reports key to open or null to close, and leaves isExpanded untouched. The list
    // only follows if the caller passes that value back as selectedKey.
    if (isMultiSelect) {
        onMultiSelected?.invoke(if (shouldExpand) key else null)
    } else {
        isExpanded.value = shouldExpand
    }
}

/**
 * Ranks a label against a query: exact match 1000, prefix 800, substring 600. Otherwise the score
 * is 300 plus the summed token lengths when every whitespace-separated token appears in the label,
 * else -1. Example: "red box" against "box red small" is not a substring, but red and box both
 * appear, so the score is 300 + 3 + 3 = 306.
 */
private fun scoreOf(query: String, value: String): Int {
    // A blank query matches everything equally.
    if (query.isBlank()) return 1
    if (value == query) return 1_000
    if (value.startsWith(query)) return 800
    if (value.contains(query)) return 600
    val tokens = query.split("\\s+".toRegex())
        .filter(String::isNotBlank)
    val score = 300 + tokens.sumOf { it.length }
    return if (tokens.all {
            value.contains(it)
        }) score else -1
}

/**
 * [SearchDropdown] with its arguments as the location forms name them: typed text and a picked
 * option both go to the field's value; [tag] is the field's key among the fields that share
 * [selectedTag].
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
    onSelected = { onOptionSelected(it.toString()) },
    itemText = { it.toString() },
    maxResults = maxResults,
    onQueryChanged = { onValueChange(it.toString()) },
    key = tag,
    selectedKey = selectedTag,
    onMultiSelected = onSelectedChange,
)

/** [SearchDropdown] as the identification editor names it: the picked or typed [query] of [options]; [inspectionKey] is open while it is [identificationNumber]. */
@Composable
fun SearchDropdown(
    label: String, query: String, options: List<*>, onQueryChange: (String) -> Unit, itemText: (String) -> String, recordId: Int,
    onRecordIdChange: (String) -> Unit, inspectionKey: String, identificationNumber: String?, creatingDependentRecord: (String) -> Unit,
) = SearchDropdown(
    label, options, query, { value: Any? -> onQueryChange(value?.toString() ?: "") }, { value: Any? -> itemText(value?.toString() ?: "") }, recordId,
    { value: Any? -> onRecordIdChange(value?.toString() ?: "") }, inspectionKey, identificationNumber, { value: String? -> creatingDependentRecord(value ?: "") },
)
