package font

/**
 * Allows choice between normal and italic font style when selecting a [Font].
 */
@JvmInline
value class FontStyle internal constructor(internal val value: Int) {

    companion object {

        /**
         * Use a normal, upright font (i.e. a 'Roman' font)
         */
        val Normal = FontStyle(0)

        /**
         * Use an italic font (i.e. slanted)
         */
        val Italic = FontStyle(1)
    }

    /**
     * Only Normal and Italic have names. Any other value, possible only through the internal
     * constructor, prints "Invalid".
     */
    override fun toString(): String {
        return when (this) {
            Normal -> "Normal"
            Italic -> "Italic"
            else -> "Invalid"
        }
    }
}
