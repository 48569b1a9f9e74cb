/*
 * Enumerates four action-group values, including NONE, with no behaviour of their own.
 */
package au.com.valrevan.repository.mfa.model

enum class IdentifyMfaNotificationActionGroupEnum {
    NONE, AO, BO, PB
}
