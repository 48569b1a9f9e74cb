/*
 * Models category filter rows as a closed set of three Serializable kinds, each giving a key built
 * from its text fields.
 */
package au.com.valrevan.banking.search.filters.ui.screens

import java.io.Serializable

sealed class CategoryItem : Serializable {

    /**
     * A searched entry with category Food and subcategory Cafe keys as Food-Cafe, while the other
     * kinds key by name alone.
     */
    fun key(): Any = when (this) {
        is Category -> name
        is SubCategory -> name
        is SearchedCategory -> "$category-$subCategory"
    }

    data class Category(
        val name: String,
        val selectedCategoriesNumber: Int?
    ) : CategoryItem()

    data class SubCategory(
        val name: String,
        val isSelected: Boolean,
        val isEnabled: Boolean
    ) : CategoryItem()

    data class SearchedCategory(
        val category: String,
        val subCategory: String,
        val isSelected: Boolean,
        val isEnabled: Boolean
    ) : CategoryItem()
}
