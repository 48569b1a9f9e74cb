/*
 * Holds the bank account details of one direct debit, all optional, as one object that Java
 * serialization can write.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class DirectDebitDetail(
        val paymentAdviceId: String? = null,
        val accountBsb: String? = null,
        val accountNumber: String? = null,
        val accountName: String? = null,
        val directDebitType: String? = null
) : Serializable
