/*
 * Lists the supported notification actions, each with its action string, action group and
 * deny-state flag; of maps a raw action string back to its constant.
 */
package au.com.valrevan.repository.mfa.model

/**
 * This is List of supported Actions
 */
enum class IdentifyMfaNotificationEnum(
    val supportedAction: String,
    val actionGroup: IdentifyMfaNotificationActionGroupEnum,
    val showDenyStateWithChangePassword: Boolean,
) {
    CARD_ACTIVATION_V2(
        "CARD_ACTIVATION_V2",
        IdentifyMfaNotificationActionGroupEnum.PB,
        true,
    ),

    CARD_IN_APP_CREDENTIALS(
        "CARD_IN_APP_CREDENTIALS",
        IdentifyMfaNotificationActionGroupEnum.PB,
        true,
    );

    companion object {
        /**
         * Scans every constant in order and returns null when no supportedAction matches exactly,
         * so callers must handle unknown actions.
         */
        fun of(action: String) = run {
            for (enum in values()) {
                if (enum.supportedAction == action) {
                    return@run enum
                }
            }
            null
        }
    }
}
