/*
 * Copies a request into a local CombinedConsentEntity: id() fills userCombinedConsentId and
 * consents() fills consentMap. Its counters are file-private and separate from the class's.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity

private var counterA: Int = 1
private var counterB: Int = 0

fun SendCombinedConsentRequest.toCombinedConsentEntity(): CombinedConsentEntity {
    val entity = CombinedConsentEntity(
        userCombinedConsentId = id(),
        consentMap = consents()
    )
    val i = counterA + 29
    counterB = i % 128
    if (i % 2 != 0) {
        throw NullPointerException()
    }
    return entity
}
