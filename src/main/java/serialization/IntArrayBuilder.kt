/*
 * Growable int buffer used when decoding int arrays: appends go after any existing contents, and
 * toArray returns a copy trimmed to the filled length.
 */
package serialization

class IntArrayBuilder(bufferWithData: IntArray) : PrimitiveArrayBuilder<IntArray>() {

    private var data: IntArray = bufferWithData
    private var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun ensureCapacity(requiredCapacity: Int) {
        if (data.size < requiredCapacity) {
            // Grows to the larger of the requested size and double the current length. For
            // example, a 3-element buffer becomes length 10 at init.
            val newSize = requiredCapacity.coerceAtLeast(data.size * 2)
            data = data.copyOf(newSize)
        }
    }

    override fun position(): Int = size

    fun append(element: Int) {
        ensureCapacity()
        data[position()] = element
        size = position() + 1
    }

    override fun toArray(): IntArray {
        return data.copyOf(position())
    }
}
