package app.input

import android.view.KeyEvent

/** Wraps a platform key event; equality and hash code follow the wrapped event. */
data class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    /**
     * Prints as "KeyEvent(...)" instead of the data-class default "KeyEventWrapper(...)".
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
