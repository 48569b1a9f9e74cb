package com.valrevan.service.api.exception

/**
 * Exception thrown when service validation fails
 */
class ValidationMacServiceThrowable(message: String) : MacServiceThrowable(message)
