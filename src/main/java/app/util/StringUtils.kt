/*
 * Holds one string helper. An empty string comes back unchanged, and "abc" gives "Abc".
 */
package app.util

object StringUtils {
    /** The first character in title case, the rest unchanged. */
    fun capitalize(s: String): String = s.replaceFirstChar { it.titlecase() }
}
