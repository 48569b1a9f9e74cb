package au.com.valrevan.repository.transaction.model

import au.com.valrevan.utils.toArrayList

// Returns a new list with the items not yet present (by id) inserted at the given position.
fun List<Transaction>.addTransactionList(
    position: Int,
    items: List<Transaction>?
): List<Transaction> {
    // Positions past the end append; e.g. position 7 on a 3-item list inserts at 3.
    val finalPosition = if (position < size) position else size
    if (items != null) {
        val list = items.filter { !this.has(it) }
        if (list.isNotEmpty()) {
            val result = this.toArrayList()
            result.addAll(finalPosition, list)
            return result.toList()
        }
    }
    // Returns the receiver itself when no new ids are added.
    return this
}

private fun List<Transaction>.has(item: Transaction): Boolean {
    return (this.any { it.id == item.id })
}
