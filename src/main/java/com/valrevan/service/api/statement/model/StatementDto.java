/*
 * Holds one account statement as read from JSON by Gson, with one field per JSON key. The period
 * dates, the billing cycle and the availability flag are kept as raw strings, so callers parse
 * them. Balances and payment totals are BigDecimal, so decimal amounts keep the exact value and
 * scale given in the JSON.
 */
package com.valrevan.service.api.statement.model;

import com.google.gson.annotations.SerializedName;
import com.valrevan.service.api.Dto;

import java.math.BigDecimal;

public class StatementDto extends Dto {

    public StatementDto() {
    }

    @SerializedName("id")
    public String id;

    @SerializedName("statementId")
    public String statementId;

    /**
     * Typed as String rather than boolean, so callers must compare its text instead of testing it
     * as a flag.
     */
    @SerializedName("statementAvailable")
    public String statementAvailable;

    @SerializedName("accountId")
    public String accountId;

    @SerializedName("billingCycle")
    public String billingCycle ;

    @SerializedName("startDate")
    public String startDate ;


    @SerializedName("endDate")
    public String endDate ;

    @SerializedName("month")
    public String month;


    @SerializedName("statementFromDate")
    public String statementFromDate;

    @SerializedName("statementToDate")
    public String statementToDate;

    /**
     * Absent keys leave these amounts null, not zero, so arithmetic on them needs a null check
     * first.
     */
    @SerializedName("openingBalance")
    public BigDecimal openingBalance;

    @SerializedName("closingBalance")
    public BigDecimal closingBalance;

    @SerializedName("billingDate")
    public String billingDate;

    @SerializedName("paymentDueDate")
    public String paymentDueDate ;

    @SerializedName("minimumPayment")
    public BigDecimal minimumPayment ;

    @SerializedName("paymentsMade")
    public BigDecimal paymentsMade;

    @SerializedName("purchases")
    public BigDecimal purchases;

    @SerializedName("cashAdvances")
    public BigDecimal cashAdvances;

    @SerializedName("credits")
    public BigDecimal credits;
}
