/*
 * Pointer-input helpers for text selection. One waits for an event where all pointers go down, and
 * one drives selection with repeated-click counting and dragging. Another starts a touch selection
 * only after the pointer moves, and the last checks the type of every change. mouseSelection keeps
 * click history in the passed ClickCounter, so the same counter must be reused across presses for
 * repeated clicks to add up. Both selection paths follow a single pointer with dragPointer, and
 * consume the up changes of the current event when the drag completes.
 */
package app.inspection.ui

import androidx.lifecycle.i0_2
import gesture.awaitDragStart
import gesture.dragPointer
import input.ClickCounter
import platform.ViewConfig
import pointer.PointerChange
import pointer.PointerEvent
import pointer.PointerPass
import pointer.PointerScope
import pointer.changedToDown
import pointer.changedToUp
import selection.SelectionAdjustments
import selection.SelectionManager
import textinput.TouchSelectionObserver
import java.util.concurrent.CancellationException

/**
 * Čeka događaj u kome su svi pokazivači pritisnuti.
 */
suspend fun PointerScope.awaitAllDown(): PointerEvent {
    var event: PointerEvent
    do {
        event = awaitPointerEvent(PointerPass.Main)
    } while (!event.changes.all { it.changedToDown() })
    return event
}

/**
 * Izbor teksta mišem: broji uzastopne klikove i prema njihovom broju bira način proširenja izbora.
 */
suspend fun PointerScope.mouseSelection(observer: i0_2, clickCounter: ClickCounter, downEvent: PointerEvent) {
    // A press counts as a repeat only if a previous press exists, falls within the double-tap
    // timeout and lies under 100.0 away. For example, with a 300 ms timeout, a press 200 ms later
    // at distance 30 makes clicks 2; any miss resets it to 1.
    val previous = clickCounter.previous as PointerChange?
    val down = downEvent.changes[0]
    if (previous != null &&
        down.uptimeMillis - previous.uptimeMillis < (clickCounter.config as ViewConfig).doubleTapTimeoutMillis() &&
        (down.position - previous.position).distance() < 100.0
    ) {
        clickCounter.clicks++
    } else {
        clickCounter.clicks = 1
    }
    // Stored so that the next call measures time and distance from this press.
    clickCounter.previous = down
    val change = downEvent.changes[0]
    // Three or more clicks all map to MULTIPLE, so the count can keep growing without changing the
    // mode.
    val adjustment = when (clickCounter.clicks) {
        1 -> SelectionAdjustments.SINGLE
        2 -> SelectionAdjustments.DOUBLE
        else -> SelectionAdjustments.MULTIPLE
    }
    val position = change.position
    val manager = observer.M as SelectionManager
    // Selection starts only when the text is non-empty and a layout result exists. Otherwise the
    // function returns before tracking any drag.
    val started = if (manager.currentValue().content.text.isNotEmpty() && manager.textState?.layoutResult() != null) {
        manager.focusRequester?.requestFocus()
        manager.dragStartPosition = position
        manager.previousOffset = -1
        manager.setSelectionActive(true)
        manager.updateSelection(manager.currentValue(), manager.dragStartPosition, true, false, adjustment, false)
        true
    } else {
        false
    }
    if (!started) return
    // Each movement re-reads the manager from observer and extends the selection from its current
    // value with the press's adjustment, passing false where the first call passed true.
    val dragged = dragPointer(change.id) { dragChange ->
        val selectionManager = observer.M as SelectionManager
        selectionManager.updateSelection(selectionManager.currentValue(), dragChange.position, false, false, adjustment, false)
    }
    // Consuming the up changes after a completed drag keeps later handlers from treating the
    // release as a fresh click.
    if (dragged) {
        node.currentEvent.changes.forEach { if (it.changedToUp()) it.consume() }
    }
}

/**
 * Izbor teksta dodirom: pokreće se tek kada pokazivač krene da se pomera.
 */
suspend fun PointerScope.touchSelection(observer: TouchSelectionObserver, downEvent: PointerEvent) {
    try {
        val down = downEvent.changes.first()
        // If awaitDragStart returns null, the gesture ends with no observer call at all.
        val dragStart = awaitDragStart(down.id) ?: return
        val position = dragStart.position
        // Returns unless the drag start lies within touchSlop of the press. For example, with a
        // slop of 8, a start 5 away proceeds and one 10 away returns silently.
        if (!((down.position - position).distance() < viewConfiguration().touchSlop())) return
        observer.onStart(position)
        val dragged = dragPointer(dragStart.id) { change -> observer.onDrag(change.position) }
        // A completed drag consumes the up changes and calls onStop, while an interrupted one
        // calls onCancel instead.
        if (dragged) {
            node.currentEvent.changes.forEach { if (it.changedToUp()) it.consume() }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * True only when every change has type 2, and an event with no changes also yields true.
 */
fun isMouseEvent(event: PointerEvent): Boolean = event.changes.all { it.type == 2 }
