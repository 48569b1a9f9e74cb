package com.valrevan.service.api.tapandpay

/**
 * Data class containing information about token status.
 */
data class TokenStatus(
    val tokenRefId: String = "",
    val isActive: Boolean = false,
    val isDefault: Boolean = false
)
