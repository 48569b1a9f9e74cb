/*
 * Gives encoders a base where every typed element write passes through one gate. Each final
 * encodeXxxElement first calls encodeElement with the descriptor and index. Only when that returns
 * true does it forward the value to the matching single-value encodeXxx method, which a subclass
 * supplies. A subclass therefore writes each kind of value once and decides, in encodeElement
 * alone, whether each element is written or dropped.
 */
package codec

abstract class AbstractEncoder : Encoder, CompositeEncoder {

    abstract override fun encodeBoolean(value: Boolean)

    abstract override fun encodeByte(value: Byte)

    abstract override fun encodeShort(value: Short)

    abstract override fun encodeInt(value: Int)

    abstract override fun encodeLong(value: Long)

    abstract override fun encodeFloat(value: Float)

    abstract override fun encodeDouble(value: Double)

    abstract override fun encodeChar(value: Char)

    abstract override fun encodeString(value: String)

    /**
     * Inline values are written by this same instance, so the underlying value goes through the
     * same encodeXxx methods as any other value.
     */
    override fun encodeInline(inlineDescriptor: yt.f_2): Encoder = this

    abstract override fun <T> encodeSerializableValue(serializer: wt.f_2<T>, value: T)

    /**
     * A false result from encodeElement drops the value silently: no error is raised and
     * encodeBoolean is never called. The other element writers follow the same rule.
     */
    final override fun encodeBooleanElement(descriptor: yt.f_2, index: Int, value: Boolean) {
        if (encodeElement(descriptor, index)) encodeBoolean(value)
    }

    final override fun encodeByteElement(descriptor: yt.f_2, index: Int, value: Byte) {
        if (encodeElement(descriptor, index)) encodeByte(value)
    }

    final override fun encodeShortElement(descriptor: yt.f_2, index: Int, value: Short) {
        if (encodeElement(descriptor, index)) encodeShort(value)
    }

    final override fun encodeIntElement(descriptor: yt.f_2, index: Int, value: Int) {
        if (encodeElement(descriptor, index)) encodeInt(value)
    }

    final override fun encodeLongElement(descriptor: yt.f_2, index: Int, value: Long) {
        if (encodeElement(descriptor, index)) encodeLong(value)
    }

    final override fun encodeFloatElement(descriptor: yt.f_2, index: Int, value: Float) {
        if (encodeElement(descriptor, index)) encodeFloat(value)
    }

    final override fun encodeDoubleElement(descriptor: yt.f_2, index: Int, value: Double) {
        if (encodeElement(descriptor, index)) encodeDouble(value)
    }

    final override fun encodeCharElement(descriptor: yt.f_2, index: Int, value: Char) {
        if (encodeElement(descriptor, index)) encodeChar(value)
    }

    final override fun encodeStringElement(descriptor: yt.f_2, index: Int, value: String) {
        if (encodeElement(descriptor, index)) encodeString(value)
    }

    final override fun <T> encodeSerializableElement(
        descriptor: yt.f_2,
        index: Int,
        serializer: wt.f_2<T>,
        value: T
    ) {
        // The serializer is reached only through encodeSerializableValue, so a skipped element
        // also skips everything that serializer would write.
        if (encodeElement(descriptor, index)) {
            encodeSerializableValue(serializer, value)
        }
    }

    /**
     * This is the single per-element hook. It runs before the value is touched, so an override can
     * write anything that must precede the value. It returns false to omit the value.
     */
    abstract fun encodeElement(descriptor: yt.f_2, index: Int): Boolean
}
