/*
 * Maps an Account to a PreChatHelpOption by testing its source and product type in order, and the
 * first match wins. Any remaining type maps to a single option: "core_cash" and "cash" both give
 * cash management, and an unknown type gives EMPTY.
 */
@file:JvmName("PreChatHelpOptionKt")

package au.com.valrevan.repository.livechat.model

import au.com.valrevan.repository.accounts.model.Account

fun Account.mapToPreChatHelpOption(): PreChatHelpOption {
    return when {
        // A core mortgage and a core offset transaction account both map to the SAP home loan
        // option.
        source == "core" && (product.productType == "mortgage"
                || isOffsetTransactionAccount()) -> PreChatHelpOption.HOME_LOANS_SAP
        // A mortgage from any other source maps to Linx; source "core" with type "mortgage" has
        // already matched above.
        source != "core" && (product.productType == "mortgage") -> PreChatHelpOption.HOME_LOANS_LINX
        // Reached only when neither home loan case matched, so a core offset transaction account
        // never ends up here.
        isNonOffsetTransactionAccount() || (product.productType == "savings") -> PreChatHelpOption.TRANSACTION_AND_SAVINGS_ACCOUNTS
        else -> when (product.productType) {
            "credit_card" -> PreChatHelpOption.CREDIT_CARDS
            "term_deposit" -> PreChatHelpOption.TERM_DEPOSITS
            "core_cash", "cash" -> PreChatHelpOption.CASH_MANAGEMENT_ACCOUNTS
            "bsa" -> PreChatHelpOption.BSA
            "core_car_loan" -> PreChatHelpOption.CAR_LOAN
            "investment" -> PreChatHelpOption.INVESTMENT
            "pension" -> PreChatHelpOption.PENSION
            "super" -> PreChatHelpOption.SUPER
            "mot" -> PreChatHelpOption.MOT
            else -> PreChatHelpOption.EMPTY
        }
    }
}
