/*
 * Holds a list of child model items in LiveData, starting empty, so observers see each replacement
 * made through setChildren. Lookups walk the tree depth first in list order. Each child is checked
 * before the search descends into it when it is itself a parent, and the first match or null is
 * returned.
 */
package au.com.valrevan.modelitem.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class ParentModelItem : BaseClickableModelItem {

    private val childrenMutableLiveData: MutableLiveData<List<BaseModelItem>>

    val childrenLiveData: LiveData<List<BaseModelItem>>

    constructor() : super() {
        this.childrenMutableLiveData = MutableLiveData<List<BaseModelItem>>(listOf())
        this.childrenLiveData = childrenMutableLiveData
    }

    constructor(vararg children: BaseModelItem) : this() {
        setChildren(children.toList())
    }

    constructor(children: List<BaseModelItem>) : this() {
        setChildren(children)
    }

    /**
     * A match on a child wins over any match inside that child's own children, and a nested result
     * returns at once.
     */
    fun find(predicate: (BaseModelItem) -> Boolean): BaseModelItem? {
        childrenLiveData.value?.forEach { childItem ->

            if (predicate(childItem)) {
                return childItem
            }

            if (childItem is ParentModelItem) {
                childItem.find(predicate)?.also {
                    return it
                }
            }
        }

        return null
    }

    fun findModelItemById(modelItemId: String) : BaseModelItem? {
        return find { it.id == modelItemId }
    }

    fun findModelItemByType(
        modelItemClass: Class<out BaseModelItem>,
        renderType: String? = null
    ) : BaseModelItem? {
        return find {
            // A null renderType compares the item's renderType with itself, so it matches any
            // render type; the class must match exactly, so subclasses of modelItemClass are not
            // found.
            it.javaClass == modelItemClass && it.renderType == (renderType ?: it.renderType)
        }
    }

    open fun getChildren(): List<BaseModelItem> {
        return childrenLiveData.value ?: listOf()
    }

    open fun setChildren(vararg children: BaseModelItem) {
        setChildren(children.toList())
    }

    open fun setChildren(value: List<BaseModelItem>) {
        // setValue must run on the main thread, as LiveData requires; observers get the new list
        // as given.
        childrenMutableLiveData.setValue(value)
    }
}
