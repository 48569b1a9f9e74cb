/*
 * Keeps only errors whose code is cardsUnavailable, and checks for a VISA product issuer. A null
 * list yields a new empty list, and a null account yields false.
 */
package helpers

import au.com.valrevan.helper.Error
import au.com.valrevan.repository.accounts.model.Account

object CardHelper {

    fun filterUnavailableCards(errors: List<Error>?): List<Error> = mutableListOf<Error>().apply {
        errors?.forEach { error ->
            if ("cardsUnavailable" == error.code) {
                add(error)
            }
        }
    }

    fun isVisaAccount(account: Account?): Boolean {
        return account?.product?.issuer != null && account.product.issuer == "VISA"
    }
}
