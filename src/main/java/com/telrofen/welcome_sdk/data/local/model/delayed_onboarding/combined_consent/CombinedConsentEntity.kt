package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

/** A combined consent of a delayed onboarding: the user's answer to each consent, and its send state. */
data class CombinedConsentEntity(
    val id: Long = 0L,
    val userCombinedConsentId: String? = null,
    val consentMap: Map<String, Boolean> = emptyMap(),
    val isReadyForSend: Boolean = false,
    val isSended: Boolean = false,
) {
    companion object {
        /** The entity's numbered member calls: 1 reads the consent's id. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            val entity = args[0] as CombinedConsentEntity
            return when (selectorHigh + selectorLow) {
                1 -> entity.userCombinedConsentId
                else -> throw IllegalArgumentException()
            }
        }
    }
}
