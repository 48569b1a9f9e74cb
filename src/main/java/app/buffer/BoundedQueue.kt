package app.buffer

import java.util.LinkedList

/**
 * A thread-safe LinkedList with an optional maximum size. When the maximum size is exceeded
 * the oldest elements are removed.
 */
class BoundedQueue {
    private var maxSize: Int = 0
    private val deque: LinkedList<Any> = LinkedList()

    /**
     * Constructor with a fixed maximum size
     * @param size maximum size of the deque, 0 for unlimited size
     */
    constructor(size: Int = 0) {
        this.maxSize = size
    }

    /**
     * Restrict the list to a certain maximum size.
     */
    private fun trimToCapacity() {
        // A max size of 0 means unlimited; otherwise elements are dropped from the head, the
        // oldest, until the size fits.
        if (maxSize != 0) {
            while (size() > maxSize) {
                deque.remove()
            }
        }
    }

    @kotlin.jvm.Synchronized
    fun add(element: Any): Boolean {
        // The element goes on the tail before trimming, so a full queue drops its oldest entry,
        // not the new one.
        val result = deque.add(element)
        trimToCapacity()
        return result
    }

    @kotlin.jvm.Synchronized
    fun size(): Int {
        return deque.size
    }
}
