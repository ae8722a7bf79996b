/*
 * Pairs a theme with a resource id as a data-class key that compares both.
 */
package app.imagecache

import android.content.res.Resources

data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
) {
    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }
}
