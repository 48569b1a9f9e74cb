package app.errors

import com.valrevan.service.api.exception.MacServiceThrowable

/**
 * A PIN login that the server answers by demanding a new password (UserRepositoryImpl's login
 * error mapping).
 */
class NewPasswordRequiredThrowable : MacServiceThrowable("New password required")
