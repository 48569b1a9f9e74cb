/*
 * Maps an MFA action string to its enum constant; mfaActionOf returns null when no constant
 * matches exactly.
 */
package au.com.valrevan.repository.mfa.model

enum class DravoTroActionType(val mfaAction: String) {
    ACTION_3FA_BIOMETRICS_DEREGISTRATION("BIOMETRICS_DEREGISTRATION");

    companion object {
        fun mfaActionOf(action: String): DravoTroActionType? {
            return values().find { it.mfaAction == action }
        }
    }
}
