package app.functions

/** Takes a chosen spare part: its server id, name and unit of measure. */
fun interface OneArgFunction3 {
    fun accept(id: String, name: String, unit: String?)
}
