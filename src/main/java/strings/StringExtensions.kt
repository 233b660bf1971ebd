package strings

/**
 * String comparison used by the category comparators.
 */
object StringExtensions {

    /** Compares two texts ignoring letter case (negative, zero or positive). */
    @JvmStatic
    fun compareIgnoreCase(first: String, second: String): Int = first.compareTo(second, ignoreCase = true)
}
