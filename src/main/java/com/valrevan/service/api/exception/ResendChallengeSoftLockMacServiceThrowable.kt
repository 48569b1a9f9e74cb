/*
 * Business error for a soft-locked challenge resend, with no HTTP details, so status stays 0.
 */
package com.valrevan.service.api.exception

import com.valrevan.service.api.model.error.MacError

open class ResendChallengeSoftLockMacServiceThrowable(
    macError: MacError
) : BusinessMacServiceThrowable(macError)
