/*
 * Converts category DTOs from the transaction API into MboCategories, copying id and name at both
 * levels; subcategories get no nested list, and a null subcategory list stays null.
 */
@file:JvmName("MboCategoriesKt")

package au.com.valrevan.mbo.repository.account.model

import au.com.valrevan.mbo.repository.transaction.model.MboTransaction
import au.com.valrevan.mbo.service.api.transaction.model.MboTransactionDto

fun List<MboTransactionDto.CategoryDto>.toMboCategories(): MboCategories {
    val category = this.map {
        val category = it.id
        val name = it.name
        val subCategories = it.subCategories?.map { subCategory ->
            MboTransaction.Category(
                subCategory.id,
                subCategory.name
            )
        }
        MboTransaction.Category(category, name, subCategories)
    }
    return MboCategories(category)
}
