/*
 * Exposes an activity id and a challenge flag, both nullable.
 */
package com.valrevan.service.api.mfa.model

interface MfaChallengeRequired {

    val activityId: String?

    val challengeRequired: Boolean?

    val control: Control?
        get() = null

}
