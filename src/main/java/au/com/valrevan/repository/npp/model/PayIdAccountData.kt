package au.com.valrevan.repository.npp.model

import au.com.valrevan.repository.accounts.model.Account
import java.io.Serializable

/**
 * Stores PayID data along with its corresponding account (if found)
 * And the account properties
 */
data class PayIdAccountData(
        val payId: PayId,
        val matchingAccount: Account?,
        val accountName: String?,
        val canClose: Boolean? = null,
        val canTransfer: Boolean? = null,
        val canCreate: Boolean? = null,
        val isLoading: Boolean
) : Serializable

/**
 * A PayID has a warning when it is not available or errored, or when it is available
 * but there are no PayID names or no eligible account.
 */
fun PayIdAccountData.hasWarning(payIdData: PayIdData): Boolean =
        when (payId.status.status) {
            "NOTAVAILABLE", "ERROR" -> true
            "AVAILABLE" -> payIdData.hasPayIdNames == false || payIdData.hasEligibleAccount == false
            else -> false
        }
