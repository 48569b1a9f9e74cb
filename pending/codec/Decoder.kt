/*
 * Reads single values in sequence and opens nested structures through beginStructure. That call
 * returns the CompositeDecoder that reads their elements.
 */
package codec

interface Decoder {
    val serializersModule: du.d_2

    fun decodeNotNullMark(): Boolean

    fun decodeNull(): Nothing?

    fun decodeBoolean(): Boolean

    fun decodeByte(): Byte

    fun decodeShort(): Short

    fun decodeInt(): Int

    fun decodeLong(): Long

    fun decodeFloat(): Float

    fun decodeDouble(): Double

    fun decodeChar(): Char

    fun decodeString(): String

    fun decodeInline(descriptor: yt.f_2): Decoder

    /**
     * By default hands this decoder to the deserializer, which then pulls its values through the
     * methods here.
     */
    fun <T> decodeSerializableValue(deserializer: wt.b_2<T>): T = deserializer.deserialize(this)

    fun beginStructure(descriptor: yt.f_2): CompositeDecoder
}
