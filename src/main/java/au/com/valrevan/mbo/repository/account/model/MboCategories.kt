/*
 * Holds transaction categories with their subcategories and looks them up by name: findCategoryIds
 * turns names into ids, and toCategoryMap lists subcategory names under each category name.
 */
package au.com.valrevan.mbo.repository.account.model

import au.com.valrevan.mbo.repository.transaction.model.MboTransaction
import com.google.gson.annotations.SerializedName
import app.payment2.ResponseModel
import app.payment2.equalsIgnoreCaseOrNull
import java.io.Serializable

data class MboCategories(
    @SerializedName("categories")
    val categories: List<MboTransaction.Category> = listOf(),
    @SerializedName("timeReceived")
    override var timeReceived: Long = ResponseModel.timeReceivedNow()
) : ResponseModel(), Serializable {

    /**
     * Both sides are trimmed and compared ignoring case, and the first match wins, so duplicate
     * names resolve to the earliest entry.
     */
    fun findCategoryIds(categoryName: String, subCategoryName: String): Pair<String?, String?> {
        val category = this.categories.firstOrNull {
            it.name?.trim().equalsIgnoreCaseOrNull(categoryName.trim()) == true
        } ?: return Pair(null, null)

        val subCategory = category.subCategories?.firstOrNull {
            it.name?.trim().equalsIgnoreCaseOrNull(subCategoryName.trim()) == true
        }
        // A matched category with no matching subcategory still yields its id, as
        // Pair(category.id, null).
        return subCategory?.run { Pair(category.id, id) } ?: Pair(category.id, null)
    }

    fun toCategoryMap(): Map<String, List<String>> {
        return mutableMapOf<String, List<String>>().apply {
            categories.forEach {
                // Categories with a null name are skipped, a repeated name overwrites the earlier
                // entry, and null subcategory names are dropped.
                put(it.name ?: return@forEach, it.subCategories?.map { it.name }?.filterNotNull() ?: listOf())
            }
        }
    }

}
