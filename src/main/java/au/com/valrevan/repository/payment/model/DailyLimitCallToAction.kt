/*
 * Decides which prompt, if any, a payment should raise against its daily limit, returned as a
 * sealed result type. makeDailyLimitCallToAction looks up the limit for paymentType and level. It
 * then compares the required total with the limit and the risk threshold. toString gives a short
 * label for each result.
 */
package au.com.valrevan.repository.payment.model

import com.valrevan.service.api.payment.model.DailyLimitDto
import com.valrevan.service.api.payment.model.DailyLimitLevel
import com.valrevan.service.api.payment.model.getDailyLimitType
import java.math.BigDecimal

sealed class DailyLimitCallToAction {
    object NoAction : DailyLimitCallToAction()
    data class DownloadAuthenticatorApp(val totalLimit: BigDecimal) : DailyLimitCallToAction()
    data class ActivateAuthenticatorApp(val totalLimit: BigDecimal) : DailyLimitCallToAction()
    data class CallUs(val totalLimit: BigDecimal, val level: DailyLimitLevel, val underLimitIfScheduled: Boolean) : DailyLimitCallToAction()

    companion object {
        fun makeDailyLimitCallToAction(
            level: DailyLimitLevel,
            amount: BigDecimal,
            paymentType: String,
            dailyLimit: DailyLimitDto,
            isScheduled: Boolean = false
        ): DailyLimitCallToAction {
            // A missing limit type, total, utilised amount or risk threshold, an unlimited total,
            // or a zero total each yields NoAction.
            return dailyLimit.getDailyLimitType(paymentType, level)?.let { dailyLimitType ->
                if (dailyLimitType.total?.isUnlimited == true) {
                    NoAction
                } else {
                    val totalLimit = dailyLimitType.total?.amount ?: return NoAction
                    if (totalLimit.compareTo(BigDecimal.ZERO) == 0) {
                        NoAction
                    } else {
                        val totalUtilised = dailyLimitType.utilised?.amount ?: return NoAction
                        val riskThreshold = dailyLimit.riskThreshold?.amount ?: return NoAction
                        // Scheduled payments are checked on their own amount, while others add the
                        // amount already utilised. For example, 300 with 700 utilised against a
                        // 1000 limit gives 1000, which still fits.
                        val totalRequired = if (isScheduled) amount else amount.add(totalUtilised)
                        when {
                            totalRequired.compareTo(totalLimit) <= 0 -> {
                                if (totalRequired.compareTo(riskThreshold) > 0) {
                                    ActivateAuthenticatorApp(totalLimit)
                                } else {
                                    NoAction
                                }
                            }

                            else -> CallUs(totalLimit, level, amount.compareTo(totalLimit) <= 0)
                        }
                    }
                }
            } ?: NoAction
        }
    }

    override fun toString(): String {
        return when (this) {
            is NoAction -> "None"
            is DownloadAuthenticatorApp -> "Download authenticator"
            is ActivateAuthenticatorApp -> "Activate Authenticator"
            is CallUs -> "Call us ${this.totalLimit}"
        }
    }
}
