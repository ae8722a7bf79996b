package androidx.room

import sqlite.CompiledStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Deli jedan kompajlirani izraz izmedju poziva.
 *
 * Dok je deljeni izraz zauzet, [acquire] kompajlira novi.
 */
abstract class b0_2(private val database: RoomDatabase) {
    private val lock: AtomicBoolean = AtomicBoolean(false)

    @Suppress("UNCHECKED_CAST")
    private val stmt: CompiledStatement by lazy(a0_2(0, this) as () -> CompiledStatement)

    abstract fun createQuery(): String

    /**
     * Vraca kompajlirani [CompiledStatement].
     *
     * Pozivalac ga vraca pozivom [release].
     */
    open fun acquire(): CompiledStatement {
        assertNotMainThread()
        // Only the caller that flips the flag from false to true gets the shared statement.
        // Concurrent callers get a fresh statement.
        if (lock.compareAndSet(false, true)) {
            // koristi kesirani kompajlirani izraz
            return stmt
        }

        // kompajliraj novi izraz
        return database.compileStatement(createQuery())
    }

    open fun assertNotMainThread() {
        database.assertNotMainThread()
    }

    open fun release(statement: CompiledStatement) {
        // Only the shared statement releases the lock. Other statements are not closed here.
        if (statement === stmt) {
            this.lock.set(false)
        }
    }

    internal fun createNewStatement(): CompiledStatement {
        val query: String = createQuery()
        return this.database.compileStatement(query)
    }
}
