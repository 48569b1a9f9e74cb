/*
 * Wraps one party's id, TFN flag, role and method of operation, serialized by Gson under
 * "m"-prefixed keys; the two holder checks compare role against the companion constants.
 */
package au.com.valrevan.repository.accounts.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wrap party data
 */
data class RelatedParty(
        @SerializedName("mId") var id: String? = null,
        @SerializedName("mIsTfnProvided") var isTfnProvided: Boolean = false,
        @SerializedName(value = "mRole") var role: String? = null,
        @SerializedName("mAccountMethodOfOperation") var accountMethodOfOperation: String? = null) : Serializable {

    /**
     * Exact, case-sensitive match on role; a null role yields false.
     */
    val isAccountHolder: Boolean
        get() = (role != null
                && role == FLAG_ROLE_ACCT_HOLDER)

    val isAdditionalAccountHolder: Boolean
        get() = role == FLAG_ROLE_ADD_ACCT_HOLDER

    companion object {
        val FLAG_ROLE_ACCT_HOLDER = "AcctHolder"
        val FLAG_ROLE_ADD_ACCT_HOLDER = "AddAcctHolder"
    }
}
