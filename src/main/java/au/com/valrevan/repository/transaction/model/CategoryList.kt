/*
 * Keeps a private mutable list of Category values inside a ResponseModel, changed only through its
 * own methods.
 */
package au.com.valrevan.repository.transaction.model

import app.payment2.ResponseModel

data class CategoryList(
        private val categoryList: ArrayList<Category> = ArrayList(),
        override var timeReceived: Long = ResponseModel.defaultTimeReceived()
):ResponseModel(){

    fun add(category: Category){
        categoryList.add(category)
    }

    fun addAll(categories: List<Category>){
        categoryList.addAll(categories)
    }

    /**
     * Returns the backing list itself, so later add or remove calls show through it.
     */
    fun get(): List<Category> {
        return categoryList
    }

    /**
     * Removes only the first equal element, by data-class equality; does nothing if absent.
     */
    fun remove(category: Category){
        categoryList.apply {
            remove(category) }
    }

}
