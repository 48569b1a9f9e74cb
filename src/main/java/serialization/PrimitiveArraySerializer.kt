/*
 * Writes a primitive array as a list: serialize announces the size and lets the subclass write
 * each element. deserialize turns an empty array into a builder and reads elements into it, either
 * in one counted pass or index by index until the decoder reports the end. It then closes the
 * structure and converts the builder back to an array.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeCollection

/**
 * The base of a primitive array's serializer (IntArraySerializer): the array is written as a list
 * of its elements and read back through a growing [PrimitiveArrayBuilder]. kotlinx serialization
 * keeps its own base of this kind internal.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(
    primitiveSerializer: KSerializer<Element>
) : KSerializer<Array> {

    /**
     * For an element serial name of kotlin.Int, the list descriptor is named kotlin.IntArray.
     */
    final override val descriptor: SerialDescriptor =
        buildSerialDescriptor(primitiveSerializer.descriptor.serialName + "Array", StructureKind.LIST) {
            element("element", primitiveSerializer.descriptor)
        }

    protected abstract fun Array.getSize(): Int

    protected abstract fun empty(): Array

    protected abstract fun Array.toBuilder(): Builder

    /**
     * checkIndex is false on the counted path, where capacity for every index was reserved
     * beforehand, and true on the indexed path, where nothing was reserved.
     */
    protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)

    protected abstract fun writeContent(encoder: CompositeEncoder, content: Array, size: Int)

    override fun serialize(encoder: Encoder, value: Array) {
        // The size is read once so that the collection header and writeContent agree on the same
        // count.
        val size = value.getSize()
        encoder.encodeCollection(descriptor, size) { writeContent(this, value, size) }
    }

    override fun deserialize(decoder: Decoder): Array {
        val builder = empty().toBuilder()
        // Decoded indices are offset by this position; if it is 0, element 3 lands in slot 3.
        val startIndex = builder.position()
        val composite = decoder.beginStructure(descriptor)
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            builder.ensureCapacity(startIndex + size)
            for (i in 0 until size) {
                readElement(composite, startIndex + i, builder, false)
            }
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                // Input with no elements ends here at once and yields the empty builder's array.
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(composite, startIndex + index, builder, true)
            }
        }
        composite.endStructure(descriptor)
        return builder.toArray()
    }
}

/** A growing buffer for a primitive array being read. */
abstract class PrimitiveArrayBuilder<Array> {

    abstract fun position(): Int

    abstract fun ensureCapacity(requiredCapacity: Int = position() + 1)

    abstract fun toArray(): Array
}
