/*
 * Computes cursor and selection moves for a text field from one snapshot of its value, offset
 * mapping and layout. Packed selection Longs are read with their low 32 bits as the cursor end.
 * Offsets go into the displayed text through toTransformed before layout queries and come back
 * through toOriginal. Each move writes its result into selectionRange through setSelection. The
 * shared SelectionState holds a cached x position that vertical moves fill and the horizontal
 * moves clear.
 */
package app.lambdas

import bidi.TextDirection
import cards.TextRangeFactory
import editing.CommitText
import editing.CursorBuffer
import editing.EditCommand
import editing.LayoutParams
import editing.StyleHolder
import functions.OneArgFunction
import geometry.ColorValue
import geometry.Rect
import helpers.SizePacking
import app.inspection.ui.ThreadMarker
import text.TextFieldValue
import text.TextLayout
import text.TextRanges
import app.cardui.ChipPanelRenderer
import textinput.TextLayoutState

// Cursor movement over a text field value; offsets go through the offset mapping between original and transformed text.
class TextFieldSelectionManager(value: LayoutParams, mapping: StyleHolder, layoutInfo: TextLayoutState?, selectionState: SelectionState) {
    val text: TextFieldValue = value.text
    val selection: Long = value.selection
    val textLayout: TextLayout? = layoutInfo?.layout
    val offsetMapping: StyleHolder = mapping
    val state: SelectionState = selectionState
    /**
     * Working copy of the selection that the moves update. It starts as the incoming selection,
     * and selection itself is never changed.
     */
    var selectionRange: Long = selection
    /**
     * Same value as text; the methods read either name.
     */
    val currentText: TextFieldValue = text
    val textFieldValue: LayoutParams = value
    val layoutState: TextLayoutState? = layoutInfo

    /**
     * Maps the low 32 bits of selectionRange, the cursor end, into the transformed text.
     */
    val transformedCursor: Int
        get() {
            val range = selectionRange
            return offsetMapping.toTransformed((range and 0xffffffffL).toInt())
        }

    val isLtr: Boolean
        get() {
            val layout = textLayout
            // Without a layout the direction is null and counts as left-to-right.
            val direction = if (layout != null) layout.directionAt(transformedCursor) else null
            return direction != TextDirection.Rtl
        }

    // Returns the edit commands for the current selection.
    fun mapSpans(builder: OneArgFunction): List<EditCommand>? {
        // A collapsed selection asks builder for a single command, and a null result gives null.
        // An expanded one gives an empty-text commit followed by a cursor at the lower end. For
        // example, a selection over 3 to 7 ends with the cursor at 3.
        if (TextRanges.isCollapsed(selectionRange)) {
            val command = builder.invoke(this) as EditCommand?
            return if (command != null) listOf(command) else null
        }
        return listOf(CommitText(0, ""), CursorBuffer(TextRanges.min(selectionRange), TextRanges.min(selectionRange)))
    }

    fun getLineStartOffset(): Int? {
        val layout = textLayout
        if (layout != null) {
            val min = TextRanges.min(selectionRange)
            val mapping = offsetMapping
            // Returns, in original offsets, the start of the line holding the selection's
            // lower end. Returns null without a layout.
            return mapping.toOriginal(layout.lineStart(layout.lineForOffset(mapping.toTransformed(min))))
        }
        return null
    }

    fun getLineEndOffset(): Int? {
        val layout = textLayout
        if (layout != null) {
            // Scans forward from the cursor for the first word-boundary end beyond it. For
            // example, from 5 with boundary (3, 5) the end is not past 5, so it retries at 6; a
            // boundary (6, 10) there returns 10, mapped back to original offsets.
            var offset = transformedCursor
            while (true) {
                val fullText = text
                // At or past the text length the result is the text length, returned without going
                // through the mapping.
                if (offset >= fullText.content.length) {
                    offset = fullText.content.length
                } else {
                    // The lookup index is the offset clamped to the last character, so a boundary
                    // query never runs past the text.
                    var index = currentText.content.length - 1
                    if (offset <= index) {
                        index = offset
                    }
                    val boundary = layout.wordBoundary(index)
                    val end = (boundary and 0xffffffffL).toInt()
                    if (end <= offset) {
                        offset++
                        continue
                    }
                    offset = offsetMapping.toOriginal(end)
                }
                return offset
            }
        }
        return null
    }

    fun getPreviousLineStart(): Int? {
        val layout = textLayout
        if (layout != null) {
            // Mirrors the forward scan: it steps back until a word-boundary start lies before the
            // offset, then returns that start mapped back. At offset 0 or below it returns 0.
            var offset = transformedCursor
            while (true) {
                val result: Int
                if (offset <= 0) {
                    result = 0
                } else {
                    var index = currentText.content.length - 1
                    if (offset <= index) {
                        index = offset
                    }
                    val boundary = layout.wordBoundary(index)
                    val start = (boundary shr 32).toInt()
                    // For example, from 6 with boundary (6, 10) the start is not before 6, so the
                    // scan retries at 5.
                    if (start >= offset) {
                        offset--
                        continue
                    }
                    result = offsetMapping.toOriginal(start)
                }
                return result
            }
        }
        return null
    }

    fun moveCursorVertically(layout: TextLayout, lines: Int): Int {
        val offset = transformedCursor
        val selectionState = state
        // The x position is cached only when the cache is empty, as after a horizontal move. A run
        // of up and down moves therefore keeps the original column across shorter lines.
        if (selectionState.cachedX == null) {
            selectionState.cachedX = layout.cursorRect(offset).left
        }
        // lines is a signed line count. A target above the first line returns 0, and one past the
        // last line returns the text length.
        val line = layout.lineForOffset(offset) + lines
        if (line < 0) {
            return 0
        }
        return if (line >= layout.paragraphs.lineCount) {
            currentText.content.length
        } else {
            // One pixel above the line bottom keeps the probe inside the target line.
            val y = layout.lineBottom(line) - 1
            val x = selectionState.cachedX!!
            val floatValue = x.toFloat()
            // When the cached x lies past the line's trailing edge (right for left-to-right, left
            // for right-to-left), the cursor goes to the line's end instead of using a position
            // lookup.
            if (isLtr && floatValue >= layout.lineRight(line) || !isLtr && floatValue <= layout.lineLeft(line)) {
                layout.lineEnd(line, true)
            } else
                offsetMapping.toOriginal(layout.offsetForPosition(ThreadMarker.pack(x.toFloat(), y)))
        }
    }

    // Offset reached by moving the cursor by the given number of visible heights.
    fun movePageOffset(fieldState: TextLayoutState, pages: Int): Int {
        val inner = fieldState.innerCoordinates
        val layout = fieldState.layout
        val bounds: Rect
        // The visible area is the inner coordinates' box within the outer ones. Without either, it
        // is Rect.zero and the move stays on the cursor's row.
        if (inner != null) {
            val outer = fieldState.outerCoordinates
            val visible = if (outer != null) outer.boundingBoxOf(inner, true) else null
            bounds = visible ?: Rect.zero
        } else {
            bounds = Rect.zero
        }
        // Reads the selection of the incoming value, not selectionRange, so earlier moves on this
        // object do not shift the start point.
        val selectionValue = textFieldValue.selection
        val mapping = offsetMapping
        val cursor = layout.cursorRect(mapping.toTransformed((selectionValue and 0xffffffffL).toInt()))
        val x = cursor.left
        val y = cursor.top
        // The target y is the cursor top plus the visible height times pages. For example, top
        // 120, height 400 and pages 1 give y 520.
        return mapping.toOriginal(layout.offsetForPosition(ThreadMarker.pack(x, ColorValue.heightOf(SizePacking.pack(bounds.width(), bounds.height())) * pages + y)))
    }

    fun moveWordLeft() {
        val selectionState = state
        selectionState.cachedX = null
        val current = currentText
        if (current.content.length > 0) {
            // Left means backward in left-to-right text and forward in right-to-left text. A -1
            // break leaves the selection unchanged.
            if (isLtr) {
                selectionState.cachedX = null
                if (current.content.length > 0) {
                    val content = current.content
                    val range = selectionRange
                    val previous = ChipPanelRenderer.precedingBreak((range and 0xffffffffL).toInt(), content)
                    if (previous != -1) {
                        setSelection(previous, previous)
                        return
                    }
                }
            } else {
                selectionState.cachedX = null
                if (current.content.length > 0) {
                    val content = current.content
                    val range = selectionRange
                    val next = ChipPanelRenderer.followingBreak((range and 0xffffffffL).toInt(), content)
                    if (next != -1) {
                        setSelection(next, next)
                    }
                }
            }
        }
    }

    fun moveWordForward() {
        state.cachedX = null
        val current = currentText
        val content = current.content
        val source = current.content
        if (content.length > 0) {
            // If the end found equals the current upper end and is not the text end, the search
            // runs again from one past it. For example, an upper end of 2 that yields 2 in a
            // 5-character text searches again from 3.
            val end = ChipPanelRenderer.paragraphEnd(source, TextRanges.max(selectionRange))
            val target = if (end == TextRanges.max(selectionRange) && end != source.length) ChipPanelRenderer.paragraphEnd(source, end + 1) else end
            setSelection(target, target)
        }
    }

    fun moveWordBackward() {
        state.cachedX = null
        val current = currentText
        val content = current.content
        val source = current.content
        if (content.length > 0) {
            val start = ChipPanelRenderer.paragraphStart(source, TextRanges.min(selectionRange))
            // Mirrors the forward move from the lower end: a result equal to it and above 0
            // searches again from one before it.
            val target = if (start == TextRanges.min(selectionRange) && start != 0) ChipPanelRenderer.paragraphStart(source, start - 1) else start
            setSelection(target, target)
        }
    }

    fun moveWordRight() {
        val selectionState = state
        selectionState.cachedX = null
        val current = currentText
        if (current.content.length > 0) {
            // Right means forward in left-to-right text and backward in right-to-left text.
            if (isLtr) {
                selectionState.cachedX = null
                if (current.content.length > 0) {
                    val content = current.content
                    val range = selectionRange
                    val next = ChipPanelRenderer.followingBreak((range and 0xffffffffL).toInt(), content)
                    if (next != -1) {
                        setSelection(next, next)
                        return
                    }
                }
            } else {
                selectionState.cachedX = null
                if (current.content.length > 0) {
                    val content = current.content
                    val range = selectionRange
                    val previous = ChipPanelRenderer.precedingBreak((range and 0xffffffffL).toInt(), content)
                    if (previous != -1) {
                        setSelection(previous, previous)
                    }
                }
            }
        }
    }

    fun moveToLineStart() {
        state.cachedX = null
        if (currentText.content.length > 0) {
            // Without a layout getLineStartOffset returns null and the selection stays as it is.
            getLineStartOffset()?.let { value -> setSelection(value, value) }
        }
    }

    fun moveToLineEnd() {
        val selectionState = state
        selectionState.cachedX = null
        if (currentText.content.length > 0) {
            var lineOffset: Int? = null
            val layout = textLayout
            if (layout != null) {
                // Uses the visible end of the line holding the selection's upper end, mapped back to
                // original offsets.
                lineOffset = offsetMapping.toOriginal(layout.lineEnd(layout.lineForOffset(offsetMapping.toTransformed(TextRanges.max(selectionRange))), true))
            }
            if (lineOffset != null) {
                setSelection(lineOffset, lineOffset)
            }
        }
    }

    fun selectAll() {
        // Empty text leaves the selection unchanged.
        if (currentText.content.length > 0) {
            // Selects the whole text, from its start to its end.
            selectionRange = TextRangeFactory.create(0, currentText.content.length)
        }
    }

    fun setSelection(start: Int, end: Int) {
        // Start and end are packed as given, with no clamping to the text length.
        selectionRange = TextRangeFactory.create(start, end)
    }
}
