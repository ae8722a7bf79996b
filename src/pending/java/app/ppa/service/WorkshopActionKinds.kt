// Kinds parked out of the workshop's click actions (app/ppa/service): nothing in the build constructs
// them and they call names no file holds or describes.
// - StatusUpdateAction case 1 and SelectionHandler case 1: a searchable pick list (SelectionItemContent,
//   ItemKeyLambda, ItemContentTypeLambda, LabeledSwitch.commitSelection).
package app.ppa.service

// ---- StatusUpdateAction, case 1
    /**
     * Item-commit variant (case 1). onSelectChange may be null and is then skipped.
     */
    constructor(
        labelOf: (Any?) -> String,
        item: Any?,
        onItemClick: (Any?) -> Unit,
        onSelectChange: ((String) -> Unit)?,
        labelState: MutableState<String>,
        textState: MutableState<String>,
        focusState: MutableState<Boolean>,
        isEnabled: Boolean,
        onQueryChange: (String) -> Unit,
        query: String,
        valueState: MutableState<String>
    ) : this(
        1,
        labelOf = labelOf, item = item, onItemClick = onItemClick, onSelectChange = onSelectChange,
        labelState = labelState, textState = textState, focusState = focusState, isEnabled = isEnabled,
        onQueryChange = onQueryChange, query = query, valueState = valueState
    )


            else -> {
                // The label is computed once and written to both the label and the text state, so
                // the two always match after a pick.
                val obj = item
                val str = labelOf!!.invoke(obj)
                labelState!!.value = str
                textState!!.value = str
                onItemClick!!.invoke(obj)
                // Runs only when a listener was supplied.
                onSelectChange?.invoke(str)
                // Focus is cleared before the selection is committed.
                focusState!!.value = false
                LabeledSwitch.commitSelection(isEnabled, onQueryChange!!, query!!, valueState!!, false)
            }

// ---- SelectionHandler, case 1
    constructor(
        items: List<Any?>,
        labelOf: (Any?) -> String,
        onItemClick: (Any?) -> Unit,
        onSelectChange: ((String) -> Unit)?,
        labelState: MutableState<String>,
        textState: MutableState<String>,
        focusState: MutableState<Boolean>,
        isEnabled: Boolean,
        onQueryChange: (String) -> Unit,
        query: String,
        valueState: MutableState<String>,
        selectedValue: String
    ) : this(
        1,
        items = items, labelOf = labelOf, onItemClick = onItemClick, onSelectChange = onSelectChange,
        labelState = labelState, textState = textState, focusState = focusState, isEnabled = isEnabled,
        onQueryChange = onQueryChange, query = query, valueState = valueState, selectedValue = selectedValue
    )


            else -> {
                val listScope = p1 as LazyListScope
                val list = items!!
                val h1 = ScreenContentLambda2(27, labelOf!!)
                val size = list.size
                // The keys and content types read the same list that the item count comes from, so
                // all three stay aligned by index. Lazy list keys must be unique across the list.
                val key = ItemKeyLambda(h1, 12, list)
                val contentType = ItemContentTypeLambda(7, list)
                val itemContent = SelectionItemContent(list, list, labelOf, onItemClick!!, onSelectChange, labelState!!, textState!!, focusState!!, isEnabled, onQueryChange!!, query!!, valueState!!, selectedValue!!)
                // The fixed integer identifies this composable lambda group, so it must stay the
                // same across recompositions.
                listScope.items(size, key, contentType, composableLambdaInstance(-1091073711, true, itemContent))
            }
