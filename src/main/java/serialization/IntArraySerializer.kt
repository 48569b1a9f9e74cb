/*
 * Serializes IntArray as a list of int elements. writeContent emits the first size values, each at
 * its own index, and decoding appends each decoded element to an IntArrayBuilder.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

object IntArraySerializer : PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(Int.serializer()), KSerializer<IntArray> {

    override fun IntArray.getSize() = size
    override fun empty() = IntArray(0)


    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: IntArrayBuilder,
        checkIndex: Boolean,
    ) {
        builder.append(decoder.decodeIntElement(descriptor, index))
    }

    override fun IntArray.toBuilder() = IntArrayBuilder(this)
    override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeIntElement(descriptor, i, content[i])
        }
    }
}
