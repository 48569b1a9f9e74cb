/*
 * Writes single values, and opens structures whose elements go through the returned
 * CompositeEncoder.
 */
package codec

interface Encoder {
    val serializersModule: du.d_2

    /**
     * Empty by default, so implementations that write nothing before a non-null value need not
     * override it.
     */
    fun encodeNotNullMark() {}

    fun encodeNull()

    fun encodeBoolean(value: Boolean)

    fun encodeByte(value: Byte)

    fun encodeShort(value: Short)

    fun encodeChar(value: Char)

    fun encodeInt(value: Int)

    fun encodeLong(value: Long)

    fun encodeFloat(value: Float)

    fun encodeDouble(value: Double)

    fun encodeString(value: String)

    fun encodeInline(descriptor: yt.f_2): Encoder

    fun <T> encodeSerializableValue(serializer: wt.f_2<T>, value: T)

    fun beginStructure(descriptor: yt.f_2): CompositeEncoder

    /**
     * Defaults to beginStructure, so collectionSize is ignored unless an implementation overrides
     * this.
     */
    fun beginCollection(descriptor: yt.f_2, collectionSize: Int): CompositeEncoder = beginStructure(descriptor)
}
