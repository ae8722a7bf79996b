package app.inspection.ui

import app.io.Segment
import java.util.concurrent.TimeUnit

/**
 * Condition.await requires the caller to hold the lock behind Segment.condition.
 */
internal object SegmentPoolAccess {
    /**
     * Waits until the first queued segment's deadline has passed and removes it from the queue.
     *
     * @return The removed segment, the head itself if the queue stayed empty for the whole idle timeout,
     * or null if the caller should check again.
     */
    @Throws(InterruptedException::class)
    fun takeFromPool(): Segment? {
        val head = Segment.head!!

        val next = head.next

        // Empty queue: wait up to the idle timeout. Both emptiness and elapsed time are
        // re-checked, because await can return early on a signal or spuriously.
        if (next == null) {
            val startNanos = System.nanoTime()
            Segment.condition.await(Segment.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            return if (Segment.head!!.next == null && System.nanoTime() - startNanos >= Segment.IDLE_TIMEOUT_NANOS) {
                Segment.head // Nothing was queued for the whole idle timeout.
            } else {
                null
            }
        } else {
            val now = System.nanoTime()
            // limit holds a System.nanoTime deadline. Comparing by subtraction stays correct when
            // nanoTime wraps.
            val waitNanos = next.limit - now
            if (waitNanos > 0) {
                Segment.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null // Start a fresh cycle.
            }
            // Unlinks the first queued segment. Clearing its next detaches it from the rest of the
            // queue.
            Segment.head!!.next = next.next
            next.next = null
            return next
        }
    }
}
