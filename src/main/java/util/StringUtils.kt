package util

/** String helpers. */
object StringUtils {

    /** The string as a decimal integer, or null when it isn't one (empty included). */
    fun parseInt(value: String): Int? = value.toIntOrNull()
}
