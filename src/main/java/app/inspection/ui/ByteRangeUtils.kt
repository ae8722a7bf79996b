/*
 * Bounds helpers for byte arrays: one compares two ranges byte by byte, the other rejects an
 * offset and count that fall outside a size.
 */
package app.inspection.ui

internal object ByteRangeUtils {
    fun rangeEquals(
        aOffset: Int,
        bOffset: Int,
        byteCount: Int,
        a: ByteArray,
        b: ByteArray,
    ): Boolean {
        for (i in 0 until byteCount) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false
            }
        }

        return true
    }

    fun checkOffsetCount(
        size: Long,
        offset: Long,
        byteCount: Long,
    ) {
        // OR-ing the two values is negative if either is. For size 10, offset 8 and count 3 the
        // check fails, because 10 - 8 = 2 < 3.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
