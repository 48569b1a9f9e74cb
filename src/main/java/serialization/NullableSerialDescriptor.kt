package serialization

import kotlinx.serialization.descriptors.SerialDescriptor

// Written: the names that NullableDescriptor overrides and calls. The library keeps its own form
// of both internal.

/**
 * A descriptor that holds the names of its elements as a set.
 */
interface NullableSerialDescriptor {
    val elementNames: Set<String>
}

/**
 * The names of this descriptor's elements, in element order.
 */
fun SerialDescriptor.serialNames(): Set<String> =
    (0 until elementsCount).mapTo(LinkedHashSet(elementsCount)) { getElementName(it) }
