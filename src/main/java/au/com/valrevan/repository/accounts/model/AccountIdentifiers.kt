/*
 * Parcelable holder for an account's optional resource id, account number and BSB.
 */
package au.com.valrevan.repository.accounts.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountIdentifiers(
        val resourceId: String? = null,
        val accountNumber : String? = null,
        val bsb : String? = null
) : Parcelable
