/*
 * Gathers several unrelated helpers in one open class whose id selects a branch in
 * createEmptyCollection and createComponent. The companion builds ByteString values from hex or
 * UTF-8 text and deletes text around an editor caret, widening the deletion to cover whole
 * TextSpan ranges. The instance side supplies an identity function, a monotonic clock, signature
 * lookup and component creation. The only state shared outside an instance is the pair of
 * companion fields and ServisScreens.objectCache, which createComponent sets up lazily under a
 * lock on the ServisScreens class.
 */
package servis.ui3

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import app.bytes.ByteString
import app.bytes.HexCodec
import app.component.ComponentFactory
import app.component.ComponentRegistrar
import app.di.ServiceProvider
import app.discovery.ComponentContainer
import app.discovery.ComponentDefinition
import app.inspection.ui.ObjectCache
import app.lazy.LazyProvider
import app.service.ServiceContext
import app.text.BatchEditor
import app.text.TextSpan
import app.util.ClockSource
import app.util.PassThroughFunction
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Several small factories in one class; [id] picks which one runs. */
open class DefaultCallAdapterFactory(@JvmField val id: Int) : Any(), LazyProvider, PassThroughFunction, ClockSource, ComponentDefinition {

    /**
     * Builds an instance with id 9.
     */
    constructor(context: ServiceContext) : this(9) {
        CopyOnWriteArrayList<Any>()
    }

    companion object {
        /**
         * Mutable static slots, null until something assigns them.
         */
        @JvmField
        var defaultInstance: DefaultCallAdapterFactory? = null

        @JvmField
        var secondaryInstance: DefaultCallAdapterFactory? = null

        /**
         * Turns each pair of characters into one byte. Odd-length input is rejected, and an empty
         * string gives an empty ByteString.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val offset = index * 2
                // The first character of the pair supplies the high four bits.
                val high = HexCodec.digit(hex[offset]) shl 4
                // The pair's values are added and then truncated to a byte. For example, digits 1
                // and 15 give 16 + 15 = 31, and digits 15 and 15 give 255, which is stored as -1.
                bytes[index] = (HexCodec.digit(hex[offset + 1]) + high).toByte()
            }
            return ByteString(bytes)
        }

        /**
         * Keeps the source text in utf8 next to the encoded bytes, so the two always describe the
         * same content.
         */
        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(bytes)
            byteString.utf8 = text
            return byteString
        }

        /**
         * Deletes text around the caret, widened to every [TextSpan] it touches.
         * Returns false when there is no plain caret or the range would split a surrogate pair.
         */
        @JvmStatic
        fun handleDeleteSurroundingText(
            editor: BatchEditor,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // Negative lengths or a null editable skip straight to returning false.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                // The position must be a plain caret. An active selection, or no selection at all
                // (-1), returns false without deleting anything.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    // In code-point mode, beforeLength and afterLength count code points, so a
                    // surrogate pair counts as one.
                    if (inCodePoints) {
                        // Walk back by code points; -1 marks an unpaired surrogate.
                        start = -1
                        var remainingBefore = maxOf(beforeLength, 0)
                        // Walking backwards, a low surrogate sets pendingLowSurrogate and must be
                        // followed by a high surrogate. Example: "a😀b" with the caret at 3 and
                        // beforeLength 1 reads the low half at 2 and the high half at 1, so start
                        // becomes 1 and the whole emoji is included.
                        if (selectionStart >= 0 && editable.length >= selectionStart && remainingBefore >= 0) {
                            var index = selectionStart
                            var pendingLowSurrogate = false
                            while (true) {
                                if (remainingBefore == 0) {
                                    start = index
                                    break
                                }
                                index--
                                if (index < 0) {
                                    // Running off the front of the text while half a pair is
                                    // pending leaves start at -1.
                                    if (!pendingLowSurrogate) {
                                        start = 0
                                    }
                                    break
                                }
                                val ch = editable[index]
                                // A low surrogate without its high half, or a lone high surrogate
                                // found while no low half is pending, stops the walk with start
                                // still -1.
                                if (pendingLowSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        break
                                    }
                                    remainingBefore--
                                    pendingLowSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingBefore--
                                } else if (Character.isHighSurrogate(ch)) {
                                    break
                                } else {
                                    pendingLowSurrogate = true
                                }
                            }
                        }
                        // Walk forward by code points the same way.
                        end = -1
                        var remainingAfter = maxOf(afterLength, 0)
                        val length = editable.length
                        // Walking forwards mirrors the backward walk. With the same text, the
                        // caret at 1 and afterLength 1, the walk steps over the high half at 1 and
                        // the low half at 2, so end becomes 3.
                        if (selectionEnd >= 0 && length >= selectionEnd && remainingAfter >= 0) {
                            var index = selectionEnd
                            var pendingHighSurrogate = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    end = index
                                    break
                                }
                                // Reaching the end of the text while half a pair is pending leaves
                                // end at -1.
                                if (index >= length) {
                                    if (!pendingHighSurrogate) {
                                        end = length
                                    }
                                    break
                                }
                                val ch = editable[index]
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break
                                    }
                                    remainingAfter--
                                    index++
                                    pendingHighSurrogate = false
                                } else if (!Character.isSurrogate(ch)) {
                                    remainingAfter--
                                    index++
                                } else if (Character.isLowSurrogate(ch)) {
                                    break
                                } else {
                                    // A high surrogate advances the index but counts only once its
                                    // low half has been seen.
                                    index++
                                    pendingHighSurrogate = true
                                }
                            }
                        }
                        // An unpaired surrogate on either side aborts before anything is deleted.
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // In character mode the range is only clamped to the text. For example, a
                        // caret at 2 with beforeLength 5 gives start 0.
                        start = maxOf(selectionStart - beforeLength, 0)
                        end = minOf(selectionEnd + afterLength, editable.length)
                    }
                    // Deletion happens only when getSpans finds at least one TextSpan for the
                    // range. With none, nothing is deleted and the method returns false.
                    val spans = editable.getSpans(start, end, TextSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // The range grows to cover every span found. For example, a range of
                            // 4..5 touching a span at 2..7 deletes 2..7.
                            start = minOf(spanStart, start)
                            end = maxOf(spanEnd, end)
                        }
                        // The widened bounds are clamped again to the current text length.
                        val from = maxOf(start, 0)
                        val to = minOf(end, editable.length)
                        // The delete is wrapped in one batch edit on the editor.
                        editor.beginBatchEdit()
                        editable.delete(from, to)
                        editor.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Id 10 gives a sorted TreeSet, whose elements must be mutually comparable. Every other id
     * gives a ConcurrentHashMap, which rejects null keys and values.
     */
    override fun createEmptyCollection(): Any {
        return when (id) {
            10 -> TreeSet<Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }

    /**
     * Returns its argument unchanged.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * Throws NameNotFoundException when the package is not installed. The signatures array itself
     * may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Uses time since boot, which keeps running in deep sleep and is not affected by wall-clock
     * changes, so it suits measuring durations.
     */
    override fun elapsedRealtimeMillis(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Id 18 gives a new ComponentFactory. Every other id looks up the ComponentRegistrar, runs a
     * cached lookup and returns ServiceProvider(0).
     */
    override fun createComponent(container: ComponentContainer): Any {
        return when (id) {
            18 -> ComponentFactory()
            else -> {
                // The cast throws if the container holds something other than a
                // ComponentRegistrar.
                container.get(ComponentRegistrar::class.java) as ComponentRegistrar
                // Both blocks lock the same class monitor. Java monitors are reentrant, so the
                // nested lock is taken again by the same thread without deadlock.
                synchronized(ServisScreens::class.java) {
                    // Both required properties are always set, so this check never fails.
                    val setFlags = (1 or 2).toByte()
                    if (setFlags.toInt() != 3) {
                        val missing = StringBuilder()
                        if ((setFlags.toInt() and 1) == 0) {
                            missing.append(" enableFirelog")
                        }
                        if ((setFlags.toInt() and 2) == 0) {
                            missing.append(" firelogEventType")
                        }
                        throw IllegalStateException("Missing required properties:$missing")
                    }
                    val settings = FirelogSettings()
                    synchronized(ServisScreens::class.java) {
                        // objectCache is created once, under the lock, so concurrent callers share
                        // a single cache.
                        if (ServisScreens.objectCache == null) {
                            ServisScreens.objectCache = ObjectCache(1)
                        }
                        ServisScreens.objectCache!!.get(settings) as FirelogResult
                    }
                }
                // The returned provider does not depend on the lookup above.
                ServiceProvider(0)
            }
        }
    }
}
