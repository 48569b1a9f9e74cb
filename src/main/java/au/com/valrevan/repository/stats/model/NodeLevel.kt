/*
 * Groups Node lists by merchant, category and tag, with spent and income splits, and offers a
 * label lookup and counts over those lists.
 */
package au.com.valrevan.repository.stats.model

import java.io.Serializable

data class NodeLevel(
    var merchants: ArrayList<Node> = arrayListOf(),
    var merchantsSpent: ArrayList<Node> = arrayListOf(),
    var merchantsIncome: ArrayList<Node> = arrayListOf(),
    var categoriesSpent: ArrayList<Node> = arrayListOf(),
    var categoriesIncome: ArrayList<Node> = arrayListOf(),
    var tags: ArrayList<Node> = arrayListOf(),
    var tagsSpent: ArrayList<Node> = arrayListOf(),
    var tagsIncome: ArrayList<Node> = arrayListOf(),
    var unGroupedCategories: ArrayList<Node> = arrayListOf(),
    var indexes: ArrayList<Node> = arrayListOf()
) : Serializable {
    /**
     * Searches only the category and tag lists, in this order, and returns the first node whose
     * label matches, or null.
     */
    fun searchTagsAndCategoryNodeBy(label: String): Node? =
        listOf(categoriesSpent, categoriesIncome, tags, tagsSpent, tagsIncome).flatten()
            .find { it.label == label }

    /**
     * Counts only the spent and income splits, so the combined and ungrouped lists are left out.
     */
    fun validCategoryNumber() = categoriesSpent.size + categoriesIncome.size

    fun validMerchantNumber() = merchantsSpent.size + merchantsIncome.size

    fun validTagsNumber() = tagsIncome.size + tagsSpent.size
}
