package app.pendingtasks

/**
 * Outcome of a login attempt. authError defaults to null when no error is passed.
 */
data class LoginResult(val authenticated: Boolean, val authError: Throwable? = null)
