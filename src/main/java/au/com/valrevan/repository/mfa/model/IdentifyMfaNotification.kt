/*
 * Holds one MFA notification as an immutable value and decides, from its action string, how that
 * notification may be approved. The action is compared against the companion's string constants to
 * derive isCdrLogin and to answer isSupportedAction. challengeType decides whether rsaTokenFilter
 * passes a value through. Callers pass per-group push flags to shouldActionBeApprovedByPush, which
 * combines them with the action's group. As a Serializable data class, its equality and copy
 * follow the constructor fields, and each copy recomputes isCdrLogin from action.
 */
package au.com.valrevan.repository.mfa.model

import com.valrevan.service.api.mfa.MfaService
import java.io.Serializable

/**
 * Optional fields default to null, challengeAttemptCount starts at 0 and ttlInMillis defaults to
 * DEFAULT_TTL. challengeTtlInMillis has no default other than null, so a missing challenge TTL
 * stays distinguishable from the notification's own TTL.
 */
data class IdentifyMfaNotification(
    val id: String,
    val title: String,
    val body: String,
    val macId: String,
    val otpCode: String? = null,
    val answers: MfaAnswers? = null,
    val challengeType: MfaService.ChallengeType,
    val challengeId: String? = null,
    val action: String,
    val activityId: String,
    val traceId: String? = null,
    val challengeAttemptCount: Int = 0,
    val createdTime: String,
    val ttlInMillis: Long = DEFAULT_TTL,
    val challengeTtlInMillis: Long? = null
) : Serializable {
    /**
     * Returns challengeProp unchanged only when challengeType is SMS, and null for every other
     * challenge type whatever the argument. For example, "123456" with an SMS challenge comes back
     * as "123456", but the same value with any other type yields null. A null argument yields null
     * in all cases.
     */
    fun rsaTokenFilter(challengeProp: String?): String? {
        if (challengeType == MfaService.ChallengeType.SMS) {
            return challengeProp
        }

        return null
    }

    /**
     * Because && binds tighter than ||, this reads as isCdrLogin OR ((group flag test) AND
     * isPushEnabled), so a CDR login returns true even when isPushEnabled is false. Otherwise, a
     * BB action needs bbPush, an AO action needs aoPush, and an action in neither group needs
     * otherPush, each together with isPushEnabled. Example: a non-CDR BB action with bbPush true
     * and isPushEnabled false gives false, while with isPushEnabled true it gives true. An action
     * flagged as both BB and AO passes if either bbPush or aoPush is true.
     */
    fun shouldActionBeApprovedByPush(
        bbPush: Boolean,
        aoPush: Boolean,
        otherPush: Boolean,
        isPushEnabled: Boolean
    ): Boolean = isCdrLogin || (
        (isBBAction && bbPush ||
            isAoAction && aoPush ||
            !isBBAction && !isAoAction && otherPush) && isPushEnabled
        )

    /**
     * With all four flags true, the group test covers every combination of isBBAction and
     * isAoAction, so this returns true for any notification.
     */
    fun wasActionApprovedByPush() = shouldActionBeApprovedByPush(true, true, true, true)

    /**
     * Set once during construction from the action argument. As a body property, it takes no part
     * in the data class's equals, hashCode, toString or copy parameters.
     */
    val isCdrLogin = action == ACTION_CDR_LOGIN

    private val isSfClientIdentityVerification = action == ACTION_SF_CLIENT_IDENTITY_VERIFICATION

    /**
     * Action constants are exact, case-sensitive strings matched against action. DEFAULT_TTL of
     * 180000 ms is three minutes.
     */
    companion object {
        // Default time to live for IdentifyMfaNotifications
        const val DEFAULT_TTL = 180000L

        /******************************************************************************************
         * Mfa specific Date formats which will be used to parse the mfa date string
         ******************************************************************************************/
        val MFA_DATE_FORMATS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", "yyyy-MM-dd'T'HH:mm:ssZZZZZ")

        // Authentication and Authorisation
        const val ACTION_CHANGE_PASSWORD = "CHANGE_PASSWORD"
        const val ACTION_CHANGE_TEMP_PASSWORD = "CHANGE_TEMP_PASSWORD"
        const val ACTION_UPDATE_SECURITY_PREFERENCE = "UPDATE_SECURITY_PREFERENCE"

        // Ad Hoc
        const val ACTION_DEREGISTER = "DEVICE_DEREGISTER"
        const val ACTION_DEVICE_VERIFICATION = "DEVICE_VERIFICATION"
        const val ACTION_DEVICE_VERIFICATION_V3 = "DEVICE_VERIFICATION_V3"

        // SF Client Identity Verification
        const val ACTION_SF_CLIENT_IDENTITY_VERIFICATION = "SF_CLIENT_IDENTITY_VERIFICATION"

        /**
         * An action equal to this makes shouldActionBeApprovedByPush return true regardless of the
         * push flags or isPushEnabled.
         */
        const val ACTION_CDR_LOGIN = "CDR_LOGIN"

        // BB P,A,S Actions
        const val ACTION_ADD_BB_PAYEE = "BFS_PAYEE_CREATE"
        const val ACTION_BB_AT_CALL_ACCOUNT_OPEN = "BFS_AT_CALL_ACCOUNT_OPEN"
        const val ACTION_BB_CHEQUE_ACCOUNT_OPEN = "BFS_CHEQUE_ACCOUNT_OPEN"
        const val ACTION_BB_TERM_DEPOSIT_ACCOUNT_OPEN = "BFS_TERM_DEPOSIT_ACCOUNT_OPEN"
        const val ACTION_BB_AT_CALL_ACCOUNT_CLOSE = "BFS_AT_CALL_ACCOUNT_CLOSE"
        const val ACTION_BB_CHEQUE_ACCOUNT_CLOSE = "BFS_CHEQUE_ACCOUNT_CLOSE"
        const val ACTION_BB_INVESTMENT_ACCOUNT_CLOSE = "BFS_INVESTMENT_ACCOUNT_CLOSE"
        const val ACTION_BB_TERM_DEPOSIT_ACCOUNT_CLOSE = "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE"
        const val ACTION_BB_BULK_APPROVAL_CREATE = "BFS_BULK_APPROVAL_CREATE"
        const val ACTION_BB_TERM_DEPOSIT_PARTIAL_WITHDRAWAL = "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL"
        const val ACTION_BB_SINGLE_PAYMENT = "BFS_PAYMENT_CREATE"
        const val ACTION_BB_FILE_PAYMENT = "BFS_FILE_PAYMENT_CREATE"
        const val ACTION_BB_GROUP_PAYMENT = "BFS_GROUP_PAYMENT_CREATE"
        const val ACTION_BB_BULK_BPAY = "BFS_BULK_BPAY_PAYMENT"
        const val ACTION_BB_ITT_PAYMENT = "BFS_INTERNATIONAL_PAYMENT_CREATE"
        const val ACTION_BB_DTT_PAYMENT = "BFS_RTGS_PAYMENT_CREATE"
        const val ACTION_BB_CHEQUE_PAYMENT = "BFS_CHEQUE_PAYMENT_CREATE"
        const val ACTION_EDIT_BB_PAYEE = "BFS_PAYEE_UPDATE"

        // AO Investment Actions
        const val ACTION_JOINT_CMA_APPROVE = "CMA_ACCOUNT_OPENING"
        const val ACTION_NTB_ACCOUNT_OPENING = "NTB_ACCOUNT_OPENING"
        const val ACTION_BOS_ACCOUNT_OPENING = "BSA_OPENING"
        const val ACTION_TXN_ACCOUNT_OPENING = "TXN_ACCOUNT_OPENING"
        const val ACTION_OFFSET_ACCOUNT_OPENING = "OFFSET_ACCOUNT_OPENING"
        const val ACTION_OFFSET_ACCOUNT_OPENING_APPROVAL = "OFFSET_ACCOUNT_OPENING_APPROVAL"
        const val ACTION_SAVINGS_ACCOUNT_OPENING = "SAVINGS_ACCOUNT_OPENING"
        const val ACTION_SAVINGS_ACCOUNT_OPENING_APPROVAL = "SAVINGS_ACCOUNT_OPENING_APPROVAL"
        const val ACTION_TD_ACCOUNT_OPENING = "TD_ACCOUNT_OPENING"
        const val ACTION_CLOSE_SAVINGS_ACCOUNT = "CLOSE_SAVINGS_ACCOUNT"
        const val ACTION_CLOSE_TRANSACTION_ACCOUNT = "CLOSE_TRANSACTION_ACCOUNT"
        const val ACTION_CLOSE_OFFSET_ACCOUNT = "CLOSE_OFFSET_ACCOUNT"
        const val ACTION_CLOSE_BSA = "CLOSE_BSA_ACCOUNT"

        // AO Account Actions
        const val ACTION_VRR = "VARIABLE_RATE_REVIEW"
        const val ACTION_3FA_BIOMETRICS_DEREGISTRATION = "BIOMETRICS_DEREGISTRATION"

        // AO Super Fund Actions
        const val ACTION_SUPER_WITHDRAWAL = "SUPER_WITHDRAWAL"
        const val ACTION_SUPER_ROLLOVER = "SUPER_ROLLOVER"
        const val ACTION_AMEND_ANNUAL_PENSION_DETAILS = "AMEND_ANNUAL_PENSION_DETAILS"
        const val ACTION_PENSION_ROLLOVER = "PENSION_ROLLOVER"

        const val ACTION_AO_ESI = "ESI_CRED_GENERATION"
        const val ACTION_ESI_DATA_SHARING = "CONNECTIVITY_FORM_AUTHORISATION"
        const val ACTION_AO_AIP_EFT = "AIP_EFT_CREATE"
        const val ACTION_AO_AIP_BPAY = "AIP_BPAY_CREATE"
        const val ACTION_AO_PENSION = "PENSION_PAYMENT"
        const val ACTION_AO_ACCOUNT_INCOME_REDIRECTION = "ACCOUNT_INCOME_REDIRECTION"

        // Other
        const val ACTION_BROWSER_REGISTRATION = "BROWSER_REGISTRATION"
        const val ACTION_CARD_SET_PIN = "CARD_PIN_CHANGE"
        const val ACTION_FORGOT_PASSWORD = "FORGOT_PASSWORD"

        // DELETE
        const val ACTION_DELETE = "DELETE"

        // Gift card
        const val ACTION_GIFT_CARD = "GIFTCARD"

        // PAYMENT
        const val ACTION_PAYMENT = "PAYMENT"

        // NPP
        const val ACTION_NPP = "NPP"

        // UCD
        const val ACTION_UCD = "UCD"

        // PAY TO AUTHORISE
        const val ACTION_PAY_TO_AUTHORISE = "PAYTO_AUTHENTICATE"
        const val ACTION_PAY_TO_AUTHORISE_AMEND = "PAYTO_AUTHENTICATE_AMEND"

        // Card In App Credentials
        const val ACTION_CARD_IN_APP_CREDENTIALS = "CARD_IN_APP_CREDENTIALS"

        // Card Activation
        const val ACTION_CARD_ACTIVATION = "CARD_ACTIVATION"
        const val ACTION_CARD_ACTIVATION_V2 = "CARD_ACTIVATION_V2"

        const val ACTION_3DS_NON_PAYMENT_VERIFICATION = "ONLINE_CARD_TRANSACTION_NON_PAYMENT"
        const val ACTION_3DS_PAYMENT_VERIFICATION = "ONLINE_CARD_TRANSACTION_PAYMENT"

        // Internal Only
        const val ACTION_NOT_SUPPORTED = "not supported"

        /**
         * Builds a fresh array on each call and scans it for an exact, case-sensitive match. Every
         * action constant above is listed except ACTION_NOT_SUPPORTED, so "not supported" returns
         * false, as does any unknown string or different casing such as "cdr_login". A new action
         * constant is treated as unsupported until it is also added to this array.
         */
        fun isSupportedAction(action: String) =
            arrayOf(
                ACTION_CARD_ACTIVATION,
                ACTION_CARD_ACTIVATION_V2,
                ACTION_CARD_SET_PIN,
                ACTION_CARD_IN_APP_CREDENTIALS,
                ACTION_CLOSE_SAVINGS_ACCOUNT,
                ACTION_CLOSE_TRANSACTION_ACCOUNT,
                ACTION_CLOSE_OFFSET_ACCOUNT,
                ACTION_CLOSE_BSA,
                ACTION_JOINT_CMA_APPROVE,
                ACTION_NTB_ACCOUNT_OPENING,
                ACTION_BOS_ACCOUNT_OPENING,
                ACTION_TXN_ACCOUNT_OPENING,
                ACTION_OFFSET_ACCOUNT_OPENING,
                ACTION_OFFSET_ACCOUNT_OPENING_APPROVAL,
                ACTION_SAVINGS_ACCOUNT_OPENING,
                ACTION_SAVINGS_ACCOUNT_OPENING_APPROVAL,
                ACTION_TD_ACCOUNT_OPENING,
                ACTION_3DS_PAYMENT_VERIFICATION,
                ACTION_3DS_NON_PAYMENT_VERIFICATION,
                ACTION_PAY_TO_AUTHORISE,
                ACTION_PAY_TO_AUTHORISE_AMEND,
                ACTION_VRR,
                ACTION_ESI_DATA_SHARING,
                ACTION_DELETE,
                ACTION_DEREGISTER,
                ACTION_GIFT_CARD,
                ACTION_PAYMENT,
                ACTION_UCD,
                ACTION_CHANGE_PASSWORD,
                ACTION_CHANGE_TEMP_PASSWORD,
                ACTION_ADD_BB_PAYEE,
                ACTION_EDIT_BB_PAYEE,
                ACTION_NPP,
                ACTION_DEVICE_VERIFICATION,
                ACTION_DEVICE_VERIFICATION_V3,
                ACTION_SF_CLIENT_IDENTITY_VERIFICATION,
                ACTION_BB_SINGLE_PAYMENT,
                ACTION_BB_FILE_PAYMENT,
                ACTION_BB_GROUP_PAYMENT,
                ACTION_BB_BULK_BPAY,
                ACTION_BB_ITT_PAYMENT,
                ACTION_BB_DTT_PAYMENT,
                ACTION_BB_CHEQUE_PAYMENT,
                ACTION_BB_AT_CALL_ACCOUNT_OPEN,
                ACTION_BB_CHEQUE_ACCOUNT_OPEN,
                ACTION_BB_TERM_DEPOSIT_ACCOUNT_OPEN,
                ACTION_BB_AT_CALL_ACCOUNT_CLOSE,
                ACTION_BB_CHEQUE_ACCOUNT_CLOSE,
                ACTION_BB_INVESTMENT_ACCOUNT_CLOSE,
                ACTION_BB_TERM_DEPOSIT_ACCOUNT_CLOSE,
                ACTION_BB_BULK_APPROVAL_CREATE,
                ACTION_BB_TERM_DEPOSIT_PARTIAL_WITHDRAWAL,
                ACTION_UPDATE_SECURITY_PREFERENCE,
                ACTION_BROWSER_REGISTRATION,
                ACTION_FORGOT_PASSWORD,
                ACTION_AO_ESI,
                ACTION_AO_AIP_EFT,
                ACTION_AO_AIP_BPAY,
                ACTION_AO_PENSION,
                ACTION_AO_ACCOUNT_INCOME_REDIRECTION,
                ACTION_SUPER_WITHDRAWAL,
                ACTION_SUPER_ROLLOVER,
                ACTION_PENSION_ROLLOVER,
                ACTION_AMEND_ANNUAL_PENSION_DETAILS,
                ACTION_CDR_LOGIN,
                ACTION_3FA_BIOMETRICS_DEREGISTRATION
            ).contains(action)
    }
}
