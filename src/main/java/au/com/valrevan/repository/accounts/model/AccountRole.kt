/*
 * Account relationship roles, each carrying a human-readable title string for display.
 */
package au.com.valrevan.repository.accounts.model

/**
 * The title differs from the constant name in spacing and case, for example CARD_HOLDER becomes
 * "Cardholder".
 */
enum class AccountRole(val title: String) {
    OWNER("Owner"),
    JOINT_OWNER("Joint Owner"),
    PRIMARY_BORROWER("Primary Borrower"),
    CO_BORROWER("Co Borrower"),
    DIRECTOR("Director"),
    GUARANTOR("Guarantor"),
    TRUSTEE("Trustee"),
    SIGNATORY("Signatory"),
    ACCOUNT_HOLDER("Account Holder"),
    CARD_HOLDER("Cardholder"),
    AUTHORISED_REPRESENTATIVE("Authorised Representative"),
    ENDURING_POWER_OF_ATTORNEY("Enduring Power of Attorney"),
    GENERAL_POWER_OF_ATTORNEY("General Power of Attorney"),
    THIRD_PARTY_AUTHORITY("Third Party Authority");
}
