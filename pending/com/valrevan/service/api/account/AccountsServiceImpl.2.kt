package com.valrevan.service.api.account

import com.valrevan.service.api.account.model.AccountDto

/**
 * Accounts with no product or product type are dropped, and duplicate types are collapsed.
 * Mortgages are split by offset flag first, then by source.
 */
private fun extractProductTypes(accounts: List<AccountDto>): List<String> = accounts.mapNotNull {
    val product = it.productDto
    when (val productType = product?.productType) {
        "mortgage" -> {
            val flags = it.accountFlagsDto
            when {
                // The offset flag wins over source, so an offset mortgage from "core" still
                // reports "offset".
                flags != null && flags.isOffsetAccount -> {
                    "offset"
                }
                it.source == "core" -> {
                    "mortgage_sap"
                }
                it.source == "mortgages" -> {
                    "mortgage_linx"
                }
                else -> {
                    productType
                }

            }
        }
        "CL001MBLBAS001" -> {
            "core_car_loan"
        }
        else -> {
            productType
        }
    }
}.distinct()

/**
 * Codes here match ProductComboType analyticsName values. Unmapped types pass through unchanged,
 * and null types are dropped.
 */
private fun getProductCombos(accounts: List<AccountDto>): List<String> = accounts
    .mapNotNull {
        when (val productType = it.productDto?.productType) {
            "savings" -> "sv"
            "transaction" -> {
                if (it.subCategory == "offsetTransactionAccount")
                    "of"
                else
                    "tr"
            }
            // Mortgage
            "mortgage" -> {
                when {
                    it.accountFlagsDto != null && it.accountFlagsDto?.isOffsetAccount == true -> "lof"
                    it.source == "core" -> "sap"
                    it.source == "mortgages" -> "li"
                    else -> productType
                }
            }
            "credit_card" -> "cc"
            "cash" -> "ca"
            "investment" -> "in"
            "pension" -> "pe"
            "super" -> "su"
            "term_deposit" -> "td"
            "mot" -> "mt"
            "core_car_loan" -> "cl"
            "bsa" -> "bsa"
            else -> productType
        }
    }
    .distinct()
