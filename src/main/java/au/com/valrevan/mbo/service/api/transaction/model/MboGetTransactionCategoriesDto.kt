/*
 * Gson maps the category list onto this class, reusing the transaction category type; the list is
 * null when its key is absent.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MboGetTransactionCategoriesDto(
    @SerializedName("categories") val categories: List<MboTransactionDto.CategoryDto>? = null
) : Serializable
