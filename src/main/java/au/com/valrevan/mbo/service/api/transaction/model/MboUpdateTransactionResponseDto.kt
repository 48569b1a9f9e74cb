/*
 * Gson maps the update result onto this class, nesting the changed transaction under
 * updateTransaction and then transaction. Either level may be null.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MboUpdateTransactionResponseDto(
    @SerializedName("updateTransaction") val updateTransaction: MboUpdatedTransactionDto? = null
) : Serializable {

    data class MboUpdatedTransactionDto(
        @SerializedName("transaction") val transaction: MboTransactionDto? = null
    ) : Serializable
}
