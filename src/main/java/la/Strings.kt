@file:Suppress("ClassName")

// Shim for the R8 names of kotlin.text (package la of the minified build).
package la

/** StringsKt. */
object g_2 {
    /** `s.take(n)`; the minified call passes n first. */
    @JvmStatic fun O(n: Int, s: String): String = s.take(n)

    /** `cs.trim()`. */
    @JvmStatic fun P(cs: CharSequence): CharSequence = cs.trim()
}

/** StringsKt (second facade). */
object o_2 {
    @JvmStatic fun h(cs: CharSequence): Boolean = cs.isBlank()
    @JvmStatic fun k(s: String, oldChar: Char, newChar: Char): String = s.replace(oldChar, newChar)
}

object m_2 {
    @JvmStatic fun d(s: String): Double? = s.toDoubleOrNull()
}

object n_2 {
    @JvmStatic fun e(s: String): Int? = s.toIntOrNull()
}

/** Readable name the rewrite gave to StringsKt: [padLeft] is `take(n)` (n first, as in [g_2.O]). */
object StringUtils {
    @JvmStatic fun padLeft(n: Int, s: String): String = s.take(n)
    @JvmStatic fun equalsIgnoreCase(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

object StringUtils2 {
    @JvmStatic fun replaceChar(s: String, oldChar: Char, newChar: Char): String = s.replace(oldChar, newChar)
}
