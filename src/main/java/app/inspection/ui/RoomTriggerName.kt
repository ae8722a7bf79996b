/*
 * Builds a backtick-quoted name; ("card", "INSERT") gives
 * `room_table_modification_trigger_card_INSERT`.
 */
package app.inspection.ui

fun triggerName(tableName: String, triggerType: String): String =
    "`room_table_modification_trigger_${tableName}_$triggerType`"
