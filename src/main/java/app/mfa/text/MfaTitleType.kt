package app.mfa.text

/**
 * Defines the type of title to be displayed.
 */
enum class MfaTitleType {
    /**
     * Default title state
     */
    MFA_TITLE_LANDING,

    /**
     * Title state to indicate the transaction has been approved
     */
    MFA_TITLE_APPROVED,

    /**
     * Title state to indicate the transaction has been declined
     */
    MFA_TITLE_DECLINE
}
