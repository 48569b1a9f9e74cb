/*
 * Presents an enum constant array as a read-only list. Lookups use each element's ordinal as its
 * index instead of scanning the array.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    /**
     * For example, an element with ordinal 2 is found only if entries[2] is that same instance.
     * getOrNull returns null when the ordinal is past the end.
     */
    override fun contains(element: T): Boolean {
        // Perform quick 'ordinal' check, then verify identity.
        return entries.getOrNull(element.ordinal) === element // identity
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("Index $index out of bounds for size ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        // Perform quick 'ordinal' check, then verify identity.
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Same as indexOf, because the lookup checks only the one index equal to the ordinal.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

}
