/*
 * Turns account models into display strings: a BSB-and-number label, a balance and an
 * available-funds status, each picked by AccountType. accountTypeOf maps a product's productType
 * string, and for wealth products its productKey, to that AccountType. formatBalance and
 * availableFundsOf then choose which position field to show for each type. Number and money
 * formatting is passed to DateUtils2 and AccountNumberFormatter, and a missing position or field
 * gives null rather than a zero.
 */
package app.accounts

import au.com.valrevan.repository.accounts.model.Account
import au.com.valrevan.repository.accounts.model.AccountType
import au.com.valrevan.repository.accounts.model.Product
import au.com.valrevan.utils.DateUtils2
import java.math.BigDecimal

object AccountFormatter {
    private val savingsAndBsaTypes by lazy { listOf("savings", "bsa") }
    /**
     * with bsb formatted with no labels e.g "123 123  |  123456"
     *
     * @param account Source model.
     * @return Formatted account label.
     */
    @JvmStatic
    fun formatAccountLabel(account: Account): String {
        // accountNumber must be set or this throws. Sweep stays false, so a credit card shows as
        // "•••• " plus its last four digits, and types other than cards, wealth and MOT need a
        // non-null bsb.
        val label = formatLabel(account.bsb, account.accountNumber!!, account.accountTypeEnum)
        return label
    }

    /**
     * with bsb formatted with no labels e.g "123 123  |  123456"
     *
     * @param bsb bsb of the account
     * @param accountNumber account number
     * @param sweepEnabled if account is sweep enabled
     * @return Formatted account label.
     */
    @JvmStatic
    fun formatLabel(bsb: String?, accountNumber: String, accountType: AccountType, sweepEnabled: Boolean = false): String {
        return AccountNumberFormatter.formatDisplayNumber(bsb, accountNumber, accountType, sweepEnabled)
    }

    /**
     * Formats the balance for the account, according to it's account type.
     *
     * @param account Source model.
     * @return Formatted balance, or null if it is not available.
     */
    @JvmStatic
    fun formatBalance(account: Account): String? {

        val accountType = account.accountTypeEnum
        val position = account.position
        return when (accountType) {
           // Cards go through formatCurrencyValue rather than formatBalance, so their balance is
           // formatted differently from the other types.
           AccountType.CREDIT_CARD -> position?.balance?.let { DateUtils2.formatCurrencyValue(it) }
           AccountType.MORTGAGE,
           AccountType.CAR_LOAN,
           AccountType.BOS,
           AccountType.SAVINGS,
           AccountType.TRANSACTION,
           AccountType.CMA,
           AccountType.MOT -> position?.balance?.let { DateUtils2.formatBalance(it) }
           // These types show availableBalance rather than balance.
           AccountType.TERM_DEPOSIT,
           AccountType.WEALTH,
           AccountType.WEALTH_VISION_TRADING,
           AccountType.WEALTH_WRAP -> position?.availableBalance?.let { DateUtils2.formatBalance(it) }

           AccountType.OFFSET -> {
               // An OFFSET account whose raw accountType string is "mortgage" shows its balance;
               // any other offset account shows its available redraw.
               if (account.accountType == "mortgage") {
                    position?.balance?.let { DateUtils2.formatBalance(it) }
               } else {
                   position?.availableRedraw?.let { DateUtils2.formatBalance(it) }
               }
           }
        }
    }

    @JvmStatic
    fun accountTypeOf(product: Product, sweepEnabled: Boolean): AccountType {
        // A null productType is rejected here, and any value not listed below is rejected by the
        // else branch.
        val productType = product.productType ?: throw IllegalArgumentException("productType can not be null")

        val account= when (productType) {
            "credit_card" -> AccountType.CREDIT_CARD
            "mortgage" -> {
                // Mortgage products split on sweepEnabled: true gives OFFSET and false gives
                // MORTGAGE.
                return if (sweepEnabled) {
                    AccountType.OFFSET
                } else {
                    AccountType.MORTGAGE
                }
            }
            "bsa" -> AccountType.BOS
            "savings" -> AccountType.SAVINGS
            "transaction" -> AccountType.TRANSACTION
            "core_cash", "cash" -> AccountType.CMA
            "term_deposit" -> AccountType.TERM_DEPOSIT
            "super", "investment", "pension" -> {
                // Super, investment and pension products are told apart by productKey. Keys in
                // this list give WEALTH_WRAP, "VT" gives WEALTH_VISION_TRADING, and any other key,
                // null included, gives WEALTH.
                val productType = product.productKey
                return when (productType) {
                    "TA", "IC", "ID",
                    "PC", "PD", "PL", "PM",
                    "VC", "VN",
                    "AN", "AP", "SC", "SD",
                    "SL", "SM", "SN", "SP",
                    "IA", "IW", "SA",
                    "IL", "IM", "IN" -> AccountType.WEALTH_WRAP
                    "VT" -> AccountType.WEALTH_VISION_TRADING
                    else -> AccountType.WEALTH
                }
            }
            "core_car_loan" -> AccountType.CAR_LOAN
            "mot" -> AccountType.MOT
            else -> throw IllegalArgumentException("productType: $productType  does not exist")
        }

        return account
    }

    @JvmStatic
    fun formatFundsStatus(account: Account, securitiesCurrencyCode: String? = null): String? {
        var formatBalanceWithSuffix:String? = null
        // Arrears are only reported for MORTGAGE, so an OFFSET account in arrears still falls
        // through to the funds amount below.
        if (account.accountTypeEnum == AccountType.MORTGAGE && account.isInArrears) {
            formatBalanceWithSuffix = "In arrears"
        } else if (account.isCarLoanAccount) {
            formatBalanceWithSuffix =  null
        } else {
            // When availableFundsOf finds no position or no value in the chosen field, the result
            // stays null rather than a formatted zero.
            val amount = availableFundsOf(account)
            if (amount != null) {
                formatBalanceWithSuffix = DateUtils2.formatBalanceWithSuffix(amount, securitiesCurrencyCode)
            }
        }
        return formatBalanceWithSuffix
    }

    @JvmStatic
    fun availableFundsOf(account: Account): BigDecimal? {
        // Each group of types reads a different position field, and a missing position gives null
        // for all of them.
        val position = account.position ?: return null
        return  when (account.accountTypeEnum) {
            AccountType.CREDIT_CARD -> position.availableFunds
            AccountType.MORTGAGE, AccountType.OFFSET -> position.availableRedraw
            AccountType.CAR_LOAN, AccountType.MOT -> position.balance
            AccountType.BOS,
            AccountType.SAVINGS,
            AccountType.TRANSACTION,
            AccountType.CMA,
            AccountType.TERM_DEPOSIT -> position.availableBalance
            AccountType.WEALTH,
            AccountType.WEALTH_VISION_TRADING,
            AccountType.WEALTH_WRAP -> {
                // includeCashBalance picks the figure: true uses netPortfolioValue and false uses
                // balanceWithoutCash.
                if (account.includeCashBalance) position.netPortfolioValue else position.balanceWithoutCash
            }
        }
    }

    @JvmStatic
    fun stripDashes(value: String?): String? {
        // Removes every dash, e.g. "123-456" gives "123456"; null and dash-free values come back
        // unchanged.
        return if (value != null && value.contains("-")) {
            value.replace("-", "")
        } else {
            value
        }
    }

    /**
     * Indicates if an [account] is an offset transaction account.
     */
    fun isOffsetTransactionAccount(account: Account?): Boolean = account?.product?.productType == "transaction" && account?.subCategory == "offsetTransactionAccount"
}
