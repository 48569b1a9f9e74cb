package com.valrevan.service.api.mfa.model.adviseronline

/**
 * Declares exactly two constants, SMSF and ARSF, and nothing else.
 */
enum class ToAccountType {
    SMSF, ARSF
}
