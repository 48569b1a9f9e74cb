/*
 * Holds one PayID record with its type code, status, flags and optional name and linked resource,
 * and finds the account that resource points to.
 */
package au.com.valrevan.repository.npp.model

import androidx.annotation.StringDef
import java.io.Serializable
import au.com.valrevan.repository.accounts.model.Account

/**
 * Represents PAYID response
 */
data class PayId(
        val id: String,
        val payId: String,
        @Type val type: String,
        val status: PayIdStatus,
        val payIdName: String? = null,
        val linkedResourceId: String? = null,
        val flags: PayIdFlags) : Serializable {

    /**
     * Retention is SOURCE, so type strings are checked only by lint, never at runtime.
     */
    @StringDef(TYPE_AUSTRALIAN_BN, TYPE_EMAIL, TYPE_PHONE, TYPE_ORIGINAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    companion object {
        const val TYPE_AUSTRALIAN_BN = "AUBN"
        const val TYPE_EMAIL = "EMAL"
        const val TYPE_PHONE = "TELI"
        const val TYPE_ORIGINAL = "ORGN"
    }
}

/**
 * Returns the first account, in list order, whose resourceId equals linkedResourceId, or null if
 * none match.
 */
fun PayId.findAccount(accounts: List<Account>): Account? {
    accounts.forEach {
        if (linkedResourceId == it.resourceId) {
            return it
        }
    }
    return null
}
