/*
 * Holds pension details parsed from JSON by Gson as pairs of properties: a Label string and its
 * matching Value for each item shown. Amounts are kept as BigDecimal, so decimal figures are not
 * rounded the way a Double would round them. Dates, the payment period, the pension type and the
 * bank details stay as raw strings and are never parsed here. Every property is nullable, so a key
 * missing from the payload yields null rather than failing.
 */
package com.valrevan.service.api.wealth.model.personal

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto
import java.math.BigDecimal

data class WealthDetailsPensionDto(
    @SerializedName("pensionTypeLabel") val pensionTypeLabel: String?,
    @SerializedName("pensionTypeValue") val pensionTypeValue: String?,
    @SerializedName("pensionCommencementDateLabel") val pensionCommencementDateLabel: String?,
    @SerializedName("pensionCommencementDateValue") val pensionCommencementDateValue: String?,
    @SerializedName("grossAnnualPaymentLabel") val grossAnnualPaymentLabel: String?,
    @SerializedName("grossAnnualPaymentValue") val grossAnnualPaymentValue: BigDecimal?,
    @SerializedName("minAnnualPensionLabel") val minAnnualPensionLabel: String?,
    @SerializedName("minAnnualPensionValue") val minAnnualPensionValue: BigDecimal?,
    @SerializedName("grossPeriodicPensionLabel") val grossPeriodicPensionLabel: String?,
    @SerializedName("grossPeriodicPensionValue") val grossPeriodicPensionValue: BigDecimal?,
    @SerializedName("lessTaxFreeAmountLabel") val lessTaxFreeAmountLabel: String?,
    @SerializedName("lessTaxFreeAmountValue") val lessTaxFreeAmountValue: BigDecimal?,
    @SerializedName("taxablePensionLabel") val taxablePensionLabel: String?,
    @SerializedName("taxablePensionValue") val taxablePensionValue: BigDecimal?,
    @SerializedName("taxWithheldLabel") val taxWithheldLabel: String?,
    @SerializedName("taxWithheldValue") val taxWithheldValue: BigDecimal?,
    @SerializedName("lessRebateLabel") val lessRebateLabel: String?,
    @SerializedName("lessRebateValue") val lessRebateValue: BigDecimal?,
    @SerializedName("medicareLevyLabel") val medicareLevyLabel: String?,
    @SerializedName("medicareLevyValue") val medicareLevyValue: BigDecimal?,
    @SerializedName("netTaxWithheldLabel") val netTaxWithheldLabel: String?,
    @SerializedName("netTaxWithheldValue") val netTaxWithheldValue: BigDecimal?,
    @SerializedName("netPensionPayableLabel") val netPensionPayableLabel: String?,
    @SerializedName("netPensionPayableValue") val netPensionPayableValue: BigDecimal?,
    @SerializedName("paymentPeriodLabel") val paymentPeriodLabel: String?,
    @SerializedName("paymentPeriodValue") val paymentPeriodValue: String?,
    @SerializedName("nextPaymentDateLabel") val nextPaymentDateLabel: String?,
    @SerializedName("nextPaymentDateValue") val nextPaymentDateValue: String?,
    @SerializedName("bankAccountNameLabel") val bankAccountNameLabel: String?,
    @SerializedName("bankAccountNameValue") val bankAccountNameValue: String?,
    @SerializedName("bankAccountNumberLabel") val bankAccountNumberLabel: String?,
    @SerializedName("bankAccountNumberValue") val bankAccountNumberValue: String?
) : Dto()
