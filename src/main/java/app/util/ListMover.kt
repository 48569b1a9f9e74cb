/*
 * Moves one element to a new index within a mutable list, changing the list in place.
 */
package app.util

/**
 * Move the input item by position index
 */
object ListMover {
    @JvmStatic
    fun <T> move(list: MutableList<T>, fromPosition: Int, toPosition: Int) {
        require(toPosition < list.size) { "toPposition can not be bigger than the size of the array" }
        require(fromPosition < list.size) { "fromPosition can not be bigger than the size of the array" }
        if (fromPosition == toPosition) return
        val item = list.removeAt(fromPosition)
        // After removal, later items shift left, so a forward move inserts at toPosition - 1. For
        // example, moving index 0 to 3 in [a,b,c,d] gives [b,c,a,d].
        list.add(toPosition + if (fromPosition < toPosition) -1 else 0, item)
    }
}
