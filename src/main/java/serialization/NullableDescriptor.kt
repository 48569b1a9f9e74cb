/*
 * Wraps a descriptor to mark it nullable. It reports the same kind, elements and inline flag as
 * the original, but its serial name and toString gain a trailing '?' and isNullable is always
 * true. Equality depends only on the wrapped descriptor, so two wrappers of equal originals are
 * equal.
 */
package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
class NullableDescriptor(val original: SerialDescriptor) : SerialDescriptor by original, NullableSerialDescriptor {
	/**
	 * For example, "Foo" becomes "Foo?".
	 */
	override val serialName: String = original.serialName + '?'
	override val elementNames: Set<String> = original.serialNames()

	override fun getElementIndex(name: String): Int = original.getElementIndex(name)
	override val kind: SerialKind get() = original.kind
	override val elementsCount: Int get() = original.elementsCount

	override fun getElementName(index: Int): String = original.getElementName(index)

	override fun getElementAnnotations(index: Int): List<Annotation> =
		original.getElementAnnotations(index)

	override fun getElementDescriptor(index: Int): SerialDescriptor =
		original.getElementDescriptor(index)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is NullableDescriptor) return false
		if (original != other.original) return false

		return true
	}

	override fun hashCode(): Int {
		// Multiplying by 31 usually keeps a wrapper's hash apart from its original's; for example,
		// 5 becomes 155.
		return original.hashCode() * 31
	}

	override val isInline: Boolean
		get() = original.isInline
	override val isNullable: Boolean
		get() = true

	override fun toString(): String = "$original?"
}
