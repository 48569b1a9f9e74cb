package com.valrevan.service.api.mfa.model

/**
 * Payee status
 */
enum class PayeeStatus {

    /**
     * New payee for approval
     */
    NEW,

    /**
     * Modified payee for approval
     */
    MODIFIED,

    /**
     * New and modified payee for approval
     */
    NEW_AND_MODIFIED,

    /**
     * Approved payee
     */
    APPROVED
}
