/*
 * Finds the deposit rate a product response offers for a principal, term and interest frequency,
 * and compounds an amount at one rate. calculateInterestRates turns raw strings into a principal
 * and month counts and passes them to findDepositRate. That function returns the first rate whose
 * term and frequency codes match and whose tier admits the amount. totalAmount works on a single
 * DepositRate, apart from the lookup.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable
import app.payment2.digitsOnly
import java.math.BigDecimal
import kotlin.math.pow

data class TermDepositProductResponse(
        val constraints: List<Constraint>? = null,
        val depositRates: List<DepositRate>? = null
) : Serializable

fun TermDepositProductResponse.calculateInterestRates(
    principalAmountString: String?,
    termValue: String?,
    interestFrequency: String?,
): Double? {
    val principalAmount = principalAmountString?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    val additionalValue = termValue?.digitsOnly()?.toInt() ?: 0
    val applicationFrequency = InterestFrequency.fromDescription(interestFrequency).title
    // When the frequency has no month count, the term length stands in, so interest is applied
    // once over the whole term.
    val applicationFrequencyInMonth = InterestFrequency.getInterestFrequencyInMonths(applicationFrequency)
        ?: additionalValue
    // A missing or zero input yields null instead of a rate.
    return if (principalAmount != BigDecimal.ZERO && additionalValue != 0 && applicationFrequencyInMonth != 0) {
        // The rate is scaled by 100, so a stored 0.045 is returned as 4.5.
        findDepositRate(principalAmount, additionalValue, applicationFrequencyInMonth)?.rate?.toDouble()?.times(100)
    } else {
        null
    }
}

fun TermDepositProductResponse.findDepositRate(
    principalAmount: BigDecimal,
    additionalValueInMonth: Int,
    applicationFrequencyInMonth: Int,
): DepositRate? {

    // Rates are keyed by month period codes, so 6 and 3 become P6M and P3M.
    val additionalValue = "P${additionalValueInMonth}M"
    val applicationFrequency = "P${applicationFrequencyInMonth}M"

    depositRates?.forEach { depositRate: DepositRate ->
        if (depositRate.additionalValue == additionalValue && depositRate.applicationFrequency == applicationFrequency) {
            depositRate.tiers
                ?.takeIf { it.isNotEmpty() }
                ?.forEach { tier ->
                    if (tier.isApplicable()) {
                        val isApplicable = tier.applicabilityConditions.isAmountApplicable(principalAmount)
                        if (isApplicable) {
                            // The first match wins, so list order decides between overlapping
                            // rates.
                            return depositRate
                        }
                    }
                }
        }
    }

    return null
}

fun DepositRate.totalAmount(
    amount: Double
): BigDecimal? {
    tiers?.forEach {
        if (it.isApplicable()) {
            val isApplicable = it.applicabilityConditions.isAmountApplicable(
                BigDecimal(amount.toString())
            )
            if (isApplicable) {
                // The term must divide evenly by the frequency, and a null frequency counts as 1.
                val isEquallyDivisible = additionalValueInMonth?.rem(applicationFrequencyInMonth ?: 1)
                    ?.let { it == 0 }
                val interestRate = rate?.toDouble()

                val totalAmount = if (isEquallyDivisible == true &&
                    applicationFrequencyInMonth != null &&
                    additionalValueInMonth != null && interestRate != null
                ) {
                    val appFrequencyInYear = 12.0 / applicationFrequencyInMonth!!
                    val termInYear = additionalValueInMonth!! / 12.0
                    // Compound interest: 1000 at 0.04, paid every 6 months for 12 months, gives
                    // 1000 × 1.02^2 = 1040.40.
                    amount * ((1 + (interestRate / appFrequencyInYear)).pow(
                        appFrequencyInYear * termInYear
                    ))
                } else {
                    return null
                }

                return BigDecimal(totalAmount.toString())
            }
        }
    }
    return null
}
