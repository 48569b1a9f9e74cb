/*
 * Builds the display rows for a term deposit application awaiting approval. It shows an error card
 * with a retry card when no request was loaded but an error was. When a request is present, it
 * shows the account, product, request date, account type, joint holder, deposit amount, indicative
 * rate, term, interest frequency and, where relevant, the interest option. The request only
 * decides which branch runs. The values for the rows are read from the wrapper's
 * termDepositApplication payload and termDepositProductDto. macId identifies the viewing user when
 * choosing whom to show as the joint holder.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.payment2.digitsOnly
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.termdeposit.model.InterestFrequency
import au.com.valrevan.repository.termdeposit.model.InterestOptions
import au.com.valrevan.repository.termdeposit.model.InterestTerm
import au.com.valrevan.repository.termdeposit.model.findDepositRate
import au.com.valrevan.utils.CurrencyFormatter
import au.com.valrevan.utils.DateUtils
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.TermDepositAccountApplicationRequestDto
import app.res2.ResourceIds
import rates.RateCalculator
import time.TimeSource
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Generates RecyclerView items for MFA Term Deposit Apply transactions.
 */
class TermDepositAccountOpeningItemBuilder(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
    private val macId: String
) : PaymentTimelineItems<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {

    /**
     * Only needed for the indicative interest rate, so it is created on first use.
     */
    private val rateCalculator: RateCalculator by lazy { RateCalculator() }

    override fun buildItems(
        data: DataState<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>,
        listActions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        val applicationDetails: MfaTermDepositAccountOpeningActivityDetailsDto? = data.details?.data
        val tdRequest: TermDepositAccountApplicationRequestDto? = applicationDetails?.request

        // The request takes precedence over an error message. With neither present, the list stays
        // empty.
        if (tdRequest == null && data.errorMessage != null) {
            items.add(MessageCardItem(
                message = data.errorMessage,
                styleSet = StatusStyleSet.Error()
            ))
            items.add(TryAgainMessageCardItem())
        } else if (tdRequest != null) {
            data.userAccount?.let {
                addAccountItem(it, resources, items)
            }

            items.add(MfaKeyValueItem("Product name", resources.getString(ResourceIds.resource_id_term_deposit)))

            // The date is read from the wrapper's termDepositApplication, not from the request.
            // The row is added only if the date exists and converts to a display string.
            data.details?.termDepositApplication?.createdDate?.let {
                val formattedDate = DateUtils.toDisplayDate(it)
                if (formattedDate != null) {
                    items.add(MfaKeyValueItem("Date of request", formattedDate))
                }
            }

            // This is nullable. Null, like an empty list, yields "Single" because only a true
            // value counts as joint.
            val isJoint = data.details?.termDepositApplication?.payload?.relatedParties?.any()

            val accountType = if (isJoint == true) "Joint" else "Single"
            items.add(MfaKeyValueItem("Account type", accountType))

            // The joint holder row is added only when a first related party exists.
            data.details?.termDepositApplication?.payload?.relatedParties?.firstOrNull()?.let { tdJointApplicantDto ->
                val jointAccountHolderInfo = with(data.details?.termDepositApplication?.payload?.primaryApplicant) {
                    // If the primary applicant's id equals macId, the viewer is the primary
                    // applicant, so the related party's names are shown. Otherwise the viewer is
                    // the joint party, so the primary applicant's names are used.
                    if (this?.id == macId) {
                        // Provide the joint account holder from API.
                        tdJointApplicantDto.firstName to tdJointApplicantDto.lastName
                    } else {
                        // User is joint account holder, return the primary applicant
                        // as the joint account holder in this case.
                        this?.firstName to this?.lastName
                    }
                }
                val (firstName, lastName) = jointAccountHolderInfo

                // Each part is trimmed before the parts are joined with a single space.
                val jointAccountHolder = listOf(firstName?.trim(), lastName?.trim()).joinToString(" ")
                items.add(MfaKeyValueItem("Joint account holder", jointAccountHolder))
            }

            // Investment details
            val investmentAmount = data.details?.termDepositApplication?.payload?.tdAccountDetails?.investment?.initialDeposit?.amount
            val term = data.details?.termDepositApplication?.payload?.tdAccountDetails?.investment?.term
            // Keeps only the digits of the matched term's description and parses them as the term
            // length. That length is later passed to the rate lookup as a month count.
            val termPeriod = InterestTerm.fromDescription(term).description.digitsOnly().toInt()
            val interestFrequency = data.details?.termDepositApplication?.payload?.tdAccountDetails?.investment?.interestFrequency

            // When the frequency gives no month count, the whole term length is used as the
            // payment interval. For example, a term parsed as 12 then yields 12.
            val interestFrequencyDenominator =
                InterestFrequency.getInterestFrequencyInMonths(InterestFrequency.fromDescription(interestFrequency).title)
                    ?: termPeriod

            // The deposit row is skipped when the payload has no initial deposit amount.
            if (investmentAmount != null) {
                val investmentAmountFormatted =
                    BigDecimal(investmentAmount).let {
                        // The amount is formatted with US number conventions and zero fraction
                        // digits, so it is shown as a whole amount.
                        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
                        formatter.maximumFractionDigits = 0
                        formatter.minimumFractionDigits = 0

                        CurrencyFormatter.formatAmount(
                            amount = it,
                            format = formatter
                        )
                    }
                items.add(MfaKeyValueItem("Deposit amount", investmentAmountFormatted))
            }

            // The rate row appears only when the product DTO is present. A missing deposit amount
            // is looked up as a principal of 0, using the term and interest interval computed
            // above.
            data.details?.termDepositProductDto?.let { applicationProduct ->
                val summary = rateCalculator.calculate(applicationProduct)
                val depositRate = summary.findDepositRate(
                    principalAmount = investmentAmount?.let { BigDecimal(it) } ?: BigDecimal(0),
                    additionalValueInMonth = termPeriod,
                    applicationFrequencyInMonth = interestFrequencyDenominator)
                // The found rate is multiplied by 100 before being placed into the rate format
                // string. If no rate is found, null is passed to the format.
                items.add(MfaKeyValueItem("Indicative interest rate", resources.getString(ResourceIds.resource_id_rate_per_formatting, depositRate?.rate?.toDouble()?.times(100))))
            }

            val investmentTerm = data.details?.termDepositApplication?.payload?.tdAccountDetails?.investment?.term
            // The row shows the title of the InterestTerm matched from the term description.
            items.add(MfaKeyValueItem("Investment term", InterestTerm.fromDescription(investmentTerm).title))

            val paymentFrequency = data.details?.termDepositApplication?.payload?.tdAccountDetails?.investment?.interestFrequency
            val interestPaymentFrequency = InterestFrequency.fromDescription(paymentFrequency).title
            items.add(MfaKeyValueItem("Interest payment frequency", interestPaymentFrequency))

            // The interest option row is left out when interest is paid at maturity, because the
            // title is compared against AT_MATURITY's title.
            if (interestPaymentFrequency != InterestFrequency.AT_MATURITY.title) {
                val reInvestmentOption = data.details?.termDepositApplication?.payload?.tdAccountDetails?.investment?.interestReInvestmentOption
                items.add(MfaKeyValueItem("Interest option", InterestOptions.fromDescription(reInvestmentOption).title))
            }
        }

        return items
    }

}
