/*
 * Gson fills this holder for one transaction; the private setter leaves writes to reflection.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import com.google.gson.annotations.SerializedName

class MboTransactionDetailsDto {
    @SerializedName("transaction")
    var transaction: MboTransactionDto? = null
        private set
}
