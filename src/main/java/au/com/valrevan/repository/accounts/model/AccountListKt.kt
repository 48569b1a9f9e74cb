@file:JvmName("AccountListKt")

package au.com.valrevan.repository.accounts.model

import au.com.valrevan.utils.DateUtils2.parseDateWithFormat
import time.TimeSource

/**
 * NTB and 1-Click: get the account resource ids where these actions should be triggered
 */
fun AccountList.getNewAccount1ClickTxnResourceIds(dismissedResourceIds: List<String>,
                                                  daysThreshold: Long,
                                                  kronosRepository: TimeSource): List<String> {
    // 1}  if there is valid accounts data
    // a cardsUnavailable error yields no resource ids
    if (errorList.any { it.code == "cardsUnavailable" }) {
        return emptyList()
    }

    return accountList
        .filter {
            // 2} it hasn't dismissed the account
            when (dismissedResourceIds.contains(it.resourceId)) {
                true -> false
                // 3} it is a non-offset transaction account
                else -> it.isNonOffsetTransactionAccount()
            }
        }.filter {
            // A card with activation status 0 excludes the account; an account without a card
            // passes this check.
            when {
                // 4} it has no card whose activation status is 0
                it.card?.cardActivationStatus == 0 -> false
                // 5} it is opened within the given number of days from now
                isOpenedWithin(it, daysThreshold, kronosRepository).not() -> false
                else -> true
            }
        }.map { it.resourceId }
}
/**
 * The open date must parse as yyyy-MM-dd; a missing or unparsable date counts as not opened within
 * the threshold.
 */
private fun isOpenedWithin(it: Account, daysThreshold : Long, kronosRepository: TimeSource)
 = parseDateWithFormat(it.openDate, "yyyy-MM-dd")?.let {
    // Days are turned into millis as a Long, so 30 days adds 2,592,000,000 ms to the open time.
    val epochTimeToCompare = it.timeInMillis + daysThreshold * 24 * 3600 * 1000
    val kronosEpochTimeNow = kronosRepository.nowMillis()
    // compare if now < opening time + threshold in millis
    kronosEpochTimeNow < epochTimeToCompare
} ?: false

/*
    NTB: the only account, if it is a transaction account and cards are not unavailable.
*/
fun AccountList.getNtbTransactionAccount(): Account? {

    val account = accountList.firstOrNull()

    return when {
        // Any list not holding exactly one account yields null, including an empty list.
        accountList.size != 1 -> null

        accountList.firstOrNull()?.product?.productType != "transaction" -> null

        // With one transaction account, a cardsUnavailable error still suppresses the result.
        errorList.none { it.code == "cardsUnavailable" } -> account
        else -> null
    }
}

fun AccountList.hasNtbTransactionAccount(): Boolean = getNtbTransactionAccount() != null
