/*
 * Writes the elements of one open structure, each addressed by descriptor and index, then closes
 * it with endStructure. An Encoder hands one out from beginStructure or beginCollection.
 */
package codec

interface CompositeEncoder {
    fun endStructure(descriptor: yt.f_2)

    fun encodeBooleanElement(descriptor: yt.f_2, index: Int, value: Boolean)

    fun encodeByteElement(descriptor: yt.f_2, index: Int, value: Byte)

    fun encodeShortElement(descriptor: yt.f_2, index: Int, value: Short)

    fun encodeCharElement(descriptor: yt.f_2, index: Int, value: Char)

    fun encodeIntElement(descriptor: yt.f_2, index: Int, value: Int)

    fun encodeLongElement(descriptor: yt.f_2, index: Int, value: Long)

    fun encodeFloatElement(descriptor: yt.f_2, index: Int, value: Float)

    fun encodeDoubleElement(descriptor: yt.f_2, index: Int, value: Double)

    fun encodeStringElement(descriptor: yt.f_2, index: Int, value: String)

    fun <T> encodeSerializableElement(descriptor: yt.f_2, index: Int, serializer: wt.f_2<T>, value: T)

    /**
     * Has no default body, so every implementation must give its own answer for each descriptor
     * and index.
     */
    fun shouldEncodeElementDefault(descriptor: yt.f_2, index: Int): Boolean
}
