package app.imagecache

import vector.ImageVector

/**
 * Equality and hash use both fields, so the same vector with different configFlags is a separate
 * key.
 */
data class ImageVectorCacheKey(
    val imageVector: ImageVector,
    val configFlags: Int
) {
    override fun toString(): String {
        return "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
    }
}
