/*
 * Shared provider object that returns null on every call.
 */
package app.util

object NullProvider : Function0<Any?> {
    override fun invoke() = null
}
