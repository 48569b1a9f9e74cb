package app.mfa.repository

import app.payment2.AppException

/**
 * Raised when an MFA challenge response carries an activity id, together with the requested MFA action.
 */
open class ActivityMfaAction(val activityId: String, val mfaAction: String) : AppException()
