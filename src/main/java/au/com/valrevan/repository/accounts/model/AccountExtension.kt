/*
 * Maps an account's product type to a short analytics code, returning an empty string when the
 * type is null or unrecognised.
 */
package au.com.valrevan.repository.accounts.model

val Account.analyticsProductType: String
    get() = product.productType?.let {
        when (it) {
            "cash" -> "ca"
            "savings" -> "sv"
            "transaction" -> if (subCategory == "offsetTransactionAccount") {
                "of"
            } else {
                "tr"
            }
            "investment" -> "in"
            "term_deposit" -> "td"
            "super" -> "su"
            "mortgage" -> when {
                // Order matters here: an offset mortgage yields "lof" before the source is
                // checked, so the source decides only for non-offset mortgages.
                isOffsetAccount -> "lof"
                source == "core" -> "sap"
                source == "mortgages" -> "li"
                else -> ""
            }
            "bsa" -> "bsa"
            "mot" -> "mt"
            "credit_card" -> "cc"
            "core_car_loan" -> "cl"
            "pension" -> "pe"
            else -> ""
        }
    } ?: run { "" }
