package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

/**
 * [com.valrevan.service.api.account.model.ClosureEligibilityCode]
 * represents the eligibility keys returned for closing an account
 */
enum class ClosureEligibilityCode {

    /**
     * represents error key CLOSURE_LOCK
     */
    @SerializedName("CLOSURE_LOCK")
    CLOSURE_LOCK,

    /**
     * represents error key GENERIC_ERROR
     */
    @SerializedName("GENERIC_ERROR")
    GENERIC_ERROR,

    /**
     * represents error key CLOSURE_IN_PROGRESS
     */
    @SerializedName("CLOSURE_IN_PROGRESS")
    CLOSURE_IN_PROGRESS,

    /**
     * represents error key DIRECT_DEBIT_ASSOCIATION
     */
    @SerializedName("DIRECT_DEBIT_ASSOCIATION")
    DIRECT_DEBIT_ASSOCIATION,

    /**
     * represents key IGNORE
     */
    @SerializedName("IGNORE")
    IGNORE,

    /**
     * represents key ELIGIBLE
     */
    @SerializedName("ELIGIBLE")
    ELIGIBLE,

    /**
     * represents error key ACCOUNT_TYPE_NOT_ELIGIBLE
     */
    @SerializedName("ACCOUNT_TYPE_NOT_ELIGIBLE")
    ACCOUNT_TYPE_NOT_ELIGIBLE,

    /**
     * represents error key ROLE_NOT_ELIGIBLE_TO_CLOSE_ACCOUNT
     */
    @SerializedName("ROLE_NOT_ELIGIBLE_TO_CLOSE_ACCOUNT")
    ROLE_NOT_ELIGIBLE_TO_CLOSE_ACCOUNT,

    /**
     * represents error key ORPHAN_SAVINGS_THIS_MAC
     */
    @SerializedName("ORPHAN_SAVINGS_THIS_MAC")
    ORPHAN_SAVINGS_THIS_MAC,

    /**
     * represents error key ORPHAN_SAVINGS_JOINT_MAC
     */
    @SerializedName("ORPHAN_SAVINGS_JOINT_MAC")
    ORPHAN_SAVINGS_JOINT_MAC,

    /**
     * represents error key LAST_OFFSET
     */
    @SerializedName("LAST_OFFSET")
    LAST_OFFSET,

    /**
     * represents error key EXCEEDED_DAILY_TRANSFER_LIMIT
     */
    @SerializedName("EXCEEDED_DAILY_TRANSFER_LIMIT")
    EXCEEDED_DAILY_TRANSFER_LIMIT,

    /**
     * represents error key ORPHAN_OFFSET
     */
    @SerializedName("ORPHAN_OFFSET")
    ORPHAN_OFFSET,

    /**
     * represents error key UNCLEARED_FUNDS
     */
    @SerializedName("UNCLEARED_FUNDS")
    UNCLEARED_FUNDS,

    /**
     * represents error key PENDING_TRANSACTIONS
     */
    @SerializedName("PENDING_TRANSACTIONS")
    PENDING_TRANSACTIONS,

    /**
     * represents error key ACTIVE_PAYMENT_AGREEMENT_PRESENT
     */
    @SerializedName("ACTIVE_PAYMENT_AGREEMENT_PRESENT")
    ACTIVE_PAYMENT_AGREEMENT_PRESENT,
}
