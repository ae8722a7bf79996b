/*
 * Provides a list base whose four index-based mutators always throw UnsupportedOperationException.
 * Lookup, equality and hashing are computed by walking the elements through iterators.
 */
package app.readonly

public abstract class ReadOnlyList : AbstractReadOnlyCollection(), MutableList<Any?> {
  /**
   * Scans from the front and returns the first match, or -1. Because it uses ==, a null element
   * matches a null argument.
   */
  public override fun indexOf(element: Any?): Int {
    var index = 0
    for (item in this) {
        if (item == element) {
            return index
        }
        index++
    }
    return -1
  }

  public override fun lastIndexOf(element: Any?): Int {
    // Starts past the last element so that the walk runs backwards.
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) {
        if (iterator.previous() == element) {
            // After previous(), nextIndex() is the index of the element just returned: for [a, b,
            // a], searching for a yields 2.
            return iterator.nextIndex()
        }
    }
    return -1
  }

  final override fun add(index: Int, element: Any?): Unit {
    throw UnsupportedOperationException("Operation is not supported for read-only collection")
  }

  final override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
    throw UnsupportedOperationException("Operation is not supported for read-only collection")
  }

  public override fun iterator(): MutableIterator<Any?> = kotlin.jvm.internal.a_2(2, this)

  public override fun listIterator(): MutableListIterator<Any?> = ReadOnlyListIterator(this, 0)

  public override fun listIterator(index: Int): MutableListIterator<Any?> = ReadOnlyListIterator(this, index)

  final override fun removeAt(index: Int): Any? {
    throw UnsupportedOperationException("Operation is not supported for read-only collection")
  }

  final override fun set(index: Int, element: Any?): Any? {
    throw UnsupportedOperationException("Operation is not supported for read-only collection")
  }

  public override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> = ReadOnlySubList(this, fromIndex, toIndex)

  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Any List can be equal to this one, not only another ReadOnlyList.
    if (other !is List<*>) return false
    if (size == other.size) {
        val otherIterator = other.iterator()
        val thisIterator = iterator()
        while (thisIterator.hasNext()) {
            if (thisIterator.next() != otherIterator.next()) return false
        }
        return true
    }
    return false
  }

  final override fun hashCode(): Int {
    var h = 1
    // Follows the List hash rule: for [1, 2], h goes 1 → 32 → 994.
    for (e in this) h = 31 * h + (e?.hashCode() ?: 0)
    return h
  }
}
