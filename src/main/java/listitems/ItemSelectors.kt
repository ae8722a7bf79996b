package listitems

/** What the lazy list reads of the row at an index: 4 its key (the value itself), else its content type (none). */
class ItemSelectors(private val kind: Int, private val rows: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (kind == 4) rows[index] else null
}
