/*
 * Reconciles a mutable list of items with a new list in place, matching items by id, and reports
 * every removal, insertion, change and move to a callback. applyDiff first rejects either list if
 * it repeats an id, then drops current items whose ids are absent from the new list. It then walks
 * the new list by index, and computeChangeSet decides whether the item at that index must be
 * inserted, replaced, moved or both. Each callback gets the list right after the mutation it
 * reports, so it sees every intermediate state.
 */
package app.itemdiff

import app.util.ListMover
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.item.Item

class ItemDiffer {

    /**
     * Result for one new item: toPosition is its index in the new list, fromPosition is its
     * current index when it is found elsewhere, and changed means same id but unequal content.
     */
    class ChangeSet {

        var fromPosition: Int = 0
        var toPosition: Int = 0
        var changed: Boolean = false
        var moved: Boolean = false
        var inserted: Boolean = false
    }

    /**
     * Notified by applyDiff after each mutation, with the already updated list and the affected
     * index or indices.
     */
    interface ItemUpdateCallback<in T : Item> {

        fun updateItemInserted(items: List<T>, i: Int)

        fun updateItemMoved(items: List<T>, fromPosition: Int, toPosition: Int)

        fun updateItemChanged(items: List<T>, toPosition: Int)

        fun updateItemRemoved(items: List<T>, toPosition: Int)
    }

    /**
     * Compares ids only, so an item whose content was edited still counts as present.
     */
    fun <T : Item> containsItemWithId(item: T, newItems: List<T>): Boolean {
        for (i in newItems.indices) {
            if (item.getId() == newItems[i].getId()) {
                return true
            }
        }
        return false
    }

    /**
     * If the item at the same position has the same id, only content equality decides changed.
     * Otherwise the first current item with that id gives moved, plus changed if the content
     * differs, and no match gives inserted. Example: current [A,B] and new item B at position 0
     * gives fromPosition 1, moved.
     */
    fun <T : Item> computeChangeSet(items: List<T>, item: Item, position: Int): ChangeSet {
        val changeSet = ChangeSet()
        changeSet.toPosition = position
        // The bounds check skips this shortcut when position is past the end of the current list.
        if (items.size > position && items[position].getId() == item.getId()) {
            if (items[position] != item) {
                changeSet.changed = true
            }
            return changeSet
        }
        for (i in items.indices) {
            if (items[i].getId() == item.getId()) {
                if (items[i] == item) {
                    changeSet.fromPosition = i
                    changeSet.moved = true
                } else {
                    changeSet.fromPosition = i
                    changeSet.changed = true
                    changeSet.moved = true
                }
                return changeSet
            }
        }
        // No current item shares the id, so fromPosition keeps its default 0 and applyDiff does
        // not read it.
        changeSet.inserted = true
        return changeSet
    }

    /**
     * Returns the index of the first current item whose id is absent from newItems, or -1 when
     * every id is still present.
     */
    fun <T : Item> findFirstMissingIndex(items: List<T>, newItems: List<T>): Int {
        for (i in items.indices) {
            if (!(containsItemWithId(items[i], newItems))) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns true if anything was mutated. If either list repeats an id, IllegalArgumentException
     * is thrown before currentItems is touched.
     */
    fun applyDiff(currentItems: ArrayList<BaseItem<*, *>>, newItems: List<BaseItem<*, *>>, callback: ItemUpdateCallback<BaseItem<*, *>>): Boolean {
        var hasChange = false

        checkForDuplicateIds("Current items", currentItems)
        checkForDuplicateIds("New items", newItems)

        // Drop current items whose ids no longer appear in the new list
        var removeIndex: Int
        // The search restarts after each removal because removeAt shifts later indices. Example:
        // removing B from [A,B,C] reports index 1 with the list [A,C].
        while (true) {
            removeIndex = findFirstMissingIndex(currentItems, newItems)
            if (removeIndex == -1) {
                break
            }
            currentItems.removeAt(removeIndex)
            callback.updateItemRemoved(currentItems, removeIndex)
            hasChange = true
        }

        // After the removals every current id is in newItems. Handling indices in order keeps
        // positions 0..i-1 equal to the new list, so with unique ids item i is found at index i or
        // later.
        for (i in newItems.indices) {
            val baseNewItem = newItems[i]
            val changeSet = computeChangeSet(currentItems, baseNewItem, i)
            if (changeSet.inserted) {
                // Later items shift right by one, which keeps them aligned for the next indices.
                currentItems.add(changeSet.toPosition, baseNewItem)
                hasChange = true
                callback.updateItemInserted(currentItems, changeSet.toPosition)
            } else if (changeSet.changed && changeSet.moved) {
                // The new instance replaces the old one at its old index and the change is
                // reported there first, then the item is moved to its target index and the move is
                // reported.
                currentItems.removeAt(changeSet.fromPosition)
                currentItems.add(changeSet.fromPosition, baseNewItem)
                hasChange = true
                callback.updateItemChanged(currentItems, changeSet.fromPosition)
                ListMover.move(currentItems, changeSet.fromPosition, changeSet.toPosition)
                callback.updateItemMoved(currentItems, changeSet.fromPosition, changeSet.toPosition)
            } else if (changeSet.moved) {
                hasChange = true
                ListMover.move(currentItems, changeSet.fromPosition, changeSet.toPosition)
                callback.updateItemMoved(currentItems, changeSet.fromPosition, changeSet.toPosition)
            } else if (changeSet.changed) {
                // Same id at the same index but different content, so the new instance is swapped
                // in without shifting neighbours.
                currentItems.removeAt(changeSet.toPosition)
                currentItems.add(changeSet.toPosition, baseNewItem)
                hasChange = true
                callback.updateItemChanged(currentItems, changeSet.toPosition)
            }
        }

        return hasChange
    }

    /**
     * Throws IllegalArgumentException naming the tag, both item classes, both positions and the id
     * when two items share an id. The map keeps the first item seen for each id.
     */
    fun <T : Item> checkForDuplicateIds(tag: String, items: List<T>) {
        val items2 = HashMap<Long, T>()
        try {
            for (i in items.indices) {
                val item = items[i]
                val itemId = item.getId()
                if (items2.containsKey(itemId)) {
                    var index = -1
                    // Rescans for the first index with this id, which is the earlier duplicate,
                    // while i is the later one. Example: ids [5,7,5] report positions 2 and 0.
                    for (j in items.indices) {
                        if (items[j].getId() == itemId) {
                            index = j
                            break
                        }
                    }
                    val itemIndex1 = i
                    val itemIndex2 = index
                    val itemClass1 = item.javaClass.simpleName
                    // The map holds the first occurrence, and the !! holds because containsKey
                    // just returned true.
                    val itemClass2 = items2[itemId]!!.javaClass.simpleName

                    val errorMessage = StringBuilder()
                    errorMessage.append("Two same ids were found in $tag")
                    errorMessage.append(" as $itemClass1")
                    errorMessage.append(" at position $itemIndex1")
                    errorMessage.append(" and $itemClass2")
                    errorMessage.append(" at position $itemIndex2")
                    errorMessage.append(" with id = $itemId")
                    throw IllegalArgumentException(errorMessage.toString())
                } else {
                    items2[itemId] = item
                }
            }
        } finally {
            items2.clear()
        }
    }
}
