package app.readonly

/** Collection helpers under the name the callbacks use; [pickElement] is the list's first element. */
object CollectionSets {
    fun pickElement(list: List<*>): Any? = list.first()
}
