/*
 * Returns the holder's cached b_2 when its L equals the given database; otherwise builds a new b_2
 * for that database and stores it in the holder.
 */
package app.inspection4

import android.database.sqlite.SQLiteDatabase
import z4.b_2
import z4.c_2

object DatabaseRefs {
    fun getOrCreateDatabaseRef(holder: c_2, database: SQLiteDatabase): b_2 {
        val ref = holder.a
        if (ref != null && ref.L == database) {
            return ref
        }
        return b_2(database).also { holder.a = it }
    }
}
