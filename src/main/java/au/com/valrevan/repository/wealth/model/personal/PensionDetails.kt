/*
 * Holds one set of pension figures as sixteen label and value pairs with no behaviour of its own;
 * since every property is a val, callers build it whole and only read it afterwards.
 */
package au.com.valrevan.repository.wealth.model.personal

import java.io.Serializable
import java.math.BigDecimal

/**
 * All thirty-two properties are nullable, so any label or value may be absent, and the class
 * itself does not check that amounts agree with each other. Amount values are BigDecimal, which
 * keeps exact decimal scale, while dates, period and bank details stay as unparsed Strings. Java
 * serialization works because String and BigDecimal are Serializable, and the data class gives
 * equality and copy over every field.
 */
data class PensionDetails(
        val pensionTypeLabel: String?,
        val pensionTypeValue: String?,
        val pensionCommencementDateLabel: String?,
        val pensionCommencementDateValue: String?,
        val grossAnnualPaymentLabel: String?,
        val grossAnnualPaymentValue: BigDecimal?,
        val minAnnualPensionLabel: String?,
        val minAnnualPensionValue: BigDecimal?,
        val grossPeriodicPensionLabel: String?,
        val grossPeriodicPensionValue: BigDecimal?,
        val lessTaxFreeAmountLabel: String?,
        val lessTaxFreeAmountValue: BigDecimal?,
        val taxablePensionLabel: String?,
        val taxablePensionValue: BigDecimal?,
        val taxWithheldLabel: String?,
        val taxWithheldValue: BigDecimal?,
        val lessRebateLabel: String?,
        val lessRebateValue: BigDecimal?,
        val medicareLevyLabel: String?,
        val medicareLevyValue: BigDecimal?,
        val netTaxWithheldLabel: String?,
        val netTaxWithheldValue: BigDecimal?,
        val netPensionPayableLabel: String?,
        val netPensionPayableValue: BigDecimal?,
        val paymentPeriodLabel: String?,
        val paymentPeriodValue: String?,
        val nextPaymentDateLabel: String?,
        val nextPaymentDateValue: String?,
        val bankAccountNameLabel: String?,
        val bankAccountNameValue: String?,
        val bankAccountNumberLabel: String?,
        val bankAccountNumberValue: String?
) : Serializable
