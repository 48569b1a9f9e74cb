/*
 * Reads the fields of one structure by index. A caller asks decodeElementIndex which element comes
 * next, reads it with the typed decodeXxxElement call for that index, and closes with
 * endStructure.
 */
package codec

interface CompositeDecoder {
    val serializersModule: du.d_2

    fun endStructure(descriptor: yt.f_2)

    /**
     * Defaults to false, so callers take the index-driven path unless an implementation reports
     * that elements arrive in order.
     */
    fun decodeSequentially(): Boolean = false

    fun decodeCollectionSize(descriptor: yt.f_2): Int

    /**
     * The default returns -1 at once, without reading anything.
     */
    fun decodeElementIndex(descriptor: yt.f_2): Int = -1

    fun decodeBooleanElement(descriptor: yt.f_2, index: Int): Boolean

    fun decodeByteElement(descriptor: yt.f_2, index: Int): Byte

    fun decodeShortElement(descriptor: yt.f_2, index: Int): Short

    fun decodeIntElement(descriptor: yt.f_2, index: Int): Int

    fun decodeLongElement(descriptor: yt.f_2, index: Int): Long

    fun decodeFloatElement(descriptor: yt.f_2, index: Int): Float

    fun decodeDoubleElement(descriptor: yt.f_2, index: Int): Double

    fun decodeCharElement(descriptor: yt.f_2, index: Int): Char

    fun decodeStringElement(descriptor: yt.f_2, index: Int): String

    fun <T> decodeSerializableElement(
        descriptor: yt.f_2,
        index: Int,
        deserializer: wt.b_2<T>,
        previousValue: T? = null
    ): T
}
