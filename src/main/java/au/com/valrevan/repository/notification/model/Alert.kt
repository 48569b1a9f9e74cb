/*
 * Alert is a serializable data holder for one user notification: its text, read state, timing
 * values, category key, linked object, card and account details, creator details, consent details
 * and optional links and heading. Almost every property is nullable, so a partly filled record is
 * a valid instance. The companion object holds string keys that can be stored in alertCategory.
 * The nested AlertCardType enum pairs each card kind with the lowercase text it stands for. The
 * file has no functions of its own, so there is no required call order.
 */
package au.com.valrevan.repository.notification.model

import com.valrevan.service.api.consents.model.ConsentType
import java.io.Serializable

/**
 * Because applicationId has no default but follows three defaulted parameters, a caller who leaves
 * out consentId, consentType or creatorImgEncodedBytes must pass applicationId by name. As a data
 * class, equals, hashCode, copy and toString use every constructor property. Changing a var after
 * the object is put in a HashSet or used as a map key changes its hash, so that lookup no longer
 * finds it. Java serialization only succeeds if the List behind alertLinks, each AlertLink and
 * ConsentType are serializable. With no serialVersionUID declared, adding or removing a property
 * makes older serialized bytes fail to load with InvalidClassException.
 */
data class Alert(
    var id: String?,
    var text: String?,
    var read: Boolean?,
    var createdOn: Long?,
    var expiresOn: Long?,
    var createdDate: String?,
    var timeToLive: Int?,
    var alertCategory: String?,
    var objectId: String?,
    var objectType: String?,
    var cardType: AlertCardType?,
    var bsb: String?,
    var accountNumber: String?,
    var resourceId: String?,
    var creatorName: String?,
    var creatorMac: String?,
    var mfaActivityId: String?,
    var consentId: String? = null,
    var consentType: ConsentType? = null,
    var creatorImgEncodedBytes: String? = null,
    var applicationId: String?,
    val alertLinks: List<AlertLink>? = null,
    val heading: String? = null,
    var description: String? = null
) : Serializable {

    /**
     * Each key is a const val, so the compiler copies its text into every caller. Changing a value
     * means callers in other modules must be recompiled before they see the new text.
     * alertCategory is a plain String, not an enum, so nothing in this class limits it to these
     * keys, and any text can be stored.
     */
    companion object {
        /**
         * These account-opening keys join a product part and an outcome suffix, such as approved,
         * cancelled, declined or expired. Not every product part appears with every suffix, so
         * check that a key exists before building one from parts.
         */
        const val OPEN_BOS_APPROVED = "open_bsa_approved"
        const val OPEN_OFFSET_APPROVED = "open_offset_approved"

        const val OPEN_BOS_CANCELLED = "open_bsa_cancelled"
        const val OPEN_OFFSET_CANCELLED = "open_offset_cancelled"
        const val OPEN_BOS_DECLINED = "open_bsa_declined"
        const val OPEN_OFFSET_DECLINED = "open_offset_declined"
        const val OPEN_CMA_DECLINED = "open_cma_declined"

        const val OPEN_BOS_EXPIRED = "open_bsa_expired"
        const val OPEN_OFFSET_EXPIRED = "open_offset_expired"
        const val OPEN_CMA_EXPIRED = "open_cma_expired"

        const val OPEN_CMA_CANCELLED = "open_cma_cancelled"
        const val RTPFC_CANCELLED = "rtpfc_cancelled"
        const val RTPFC_RELEASED = "rtpfc_released"
        const val MANDATE_PAYMENT_SUCCESS = "mandate_payment_success"

        /**
         * The same payment kind has two separate keys that differ only in the dd or nondd suffix.
         * Code that reacts to this payment has to list both keys. CREDIT_CARD_PAYMENT_DD and
         * CREDIT_CARD_PAYMENT_NONDD below follow the same pairing.
         */
        const val HOMELOAN_PAYMENT_DD = "homeloan_payment_dd"
        const val HOMELOAN_PAYMENT_NON_DD = "homeloan_payment_nondd"

        const val OPEN_SAVINGS_APPROVED = "open_savings_approved"
        const val OPEN_TD_APPROVED = "open_td_approved"
        const val OPEN_TXN_APPROVED = "open_txn_approved"

        const val OPEN_SAVINGS_DECLINED = "open_savings_declined"
        const val OPEN_TD_DECLINED = "open_td_declined"
        const val OPEN_TXN_DECLINED = "open_txn_declined"

        const val OPEN_SAVINGS_CANCELLED = "open_savings_cancelled"
        const val OPEN_TD_CANCELLED = "open_td_cancelled"
        const val OPEN_TXN_CANCELLED = "open_txn_cancelled"

        const val OPEN_SAVINGS_EXPIRED = "open_savings_expired"
        const val OPEN_TD_EXPIRED = "open_td_expired"
        const val OPEN_TXN_EXPIRED = "open_txn_expired"

        /**
         * Repayments have created, updated and cancelled keys, while the fees block below has only
         * created and updated. A cancel outcome for fees has no key here.
         */
        const val HOME_LOAN_DIRECT_DEBIT_REPAYMENT_CREATED = "home_loan_direct_debit_repayment_success"
        const val HOME_LOAN_DIRECT_DEBIT_REPAYMENT_UPDATED = "home_loan_direct_debit_update_repayment_success"
        const val HOME_LOAN_DIRECT_DEBIT_REPAYMENT_CANCELLED = "home_loan_direct_debit_cancel_repayments_success"

        const val HOME_LOAN_DIRECT_DEBIT_FEES_CREATED = "home_loan_direct_debit_fees_success"
        const val HOME_LOAN_DIRECT_DEBIT_FEES_UPDATED = "home_loan_direct_debit_update_fees_success"

        const val OPEN_CMA_SUCCESS = "open_cma_success"
        /**
         * This value is OPEN_CMA_SUCCESS with an actionable_ prefix added. An exact equals check
         * tells them apart, but an endsWith or contains test on "open_cma_success" matches both.
         */
        const val CMA_JOINT_ACCOUNT_CREATED_CATEGORY = "actionable_open_cma_success"
        const val ACCOUNT_CREATED_CATEGORY = "account_created_success"
        const val ACTIONABLE_OPEN_CMA_APPROVER_CATEGORY = "actionable_open_cma_approver"
        const val ACCOUNT_UPDATE_SUCCESS = "account_update_success"
        const val ACCOUNT_CLOSED_SUCCESS = "account_closed_success"
        const val BIOMETRIC_REGISTER_ALERT = "biometrics_register_success"
        const val BIOMETRIC_DEREGISTER_ALERT = "biometrics_deregister_success"

        const val ALERT_SUCCESS = "alert_success"

        const val OPEN_OFFSET_FAILED_ELIGIBILITY = "open_offset_failed_eligibility"
        const val OPEN_CMA_FAILED_ELIGIBILITY = "open_cma_failed_eligibility"

        const val MANDATE_PAYMENT_FAILED = "mandate_payment_failed"
        const val MACGUARD_OPTED_IN = "macguard_opted_in"
        const val MACGUARD_OPTED_OUT = "macguard_opted_out"
        const val MACGUARD_THREATS_RESOLVED = "macguard_threats_resolved"
        const val CREDIT_CARD_PAYMENT_DD = "credit_card_payment_dd"
        const val CREDIT_CARD_PAYMENT_NONDD = "credit_card_payment_nondd"

        /**
         * Four of these failure values start with payment_failed_ and have no mandate_ prefix;
         * only the over-daily-limit value starts with mandate_. For example,
         * "payment_failed_missing_data".startsWith("mandate_") is false, so grouping mandate
         * failures by a text prefix would leave out those four.
         */
        const val MANDATE_PAYMENT_FAILED_INSUFFICIENT_FUNDS = "payment_failed_insufficient_funds"
        const val MANDATE_PAYMENT_FAILED_INVALID_ACCOUNT = "payment_failed_invalid_account"
        const val MANDATE_PAYMENT_FAILED_INVALID_STATUS = "payment_failed_invalid_status"
        const val MANDATE_PAYMENT_FAILED_MISSING_DATA = "payment_failed_missing_data"
        const val MANDATE_PAYMENT_FAILED_OVER_DAILY_LIMIT = "mandate_payment_failed_over_daily_limit"
        const val MANDATE_EXPIRING = "mandate_expiring_alert"

        const val CARD_ISSUED = "card_issued"

        const val YEAR_IN_REVIEW = "year_in_review"

        /**
         * Each of these invitation keys follows actionable_open_<product>_approver. The product
         * parts match the ones in the account-opening keys above, so the same product part can be
         * found in both places.
         */
        const val ACTIONABLE_OPEN_OFFSET_ACCOUNT_INVITATION = "actionable_open_offset_approver"
        const val ACTIONABLE_OPEN_BOS_ACCOUNT_INVITATION = "actionable_open_bsa_approver"
        const val ACTIONABLE_OPEN_TD_ACCOUNT_INVITATION = "actionable_open_td_approver"
        const val ACTIONABLE_OPEN_SAVINGS_ACCOUNT_INVITATION = "actionable_open_savings_approver"
        const val ACTIONABLE_OPEN_TRANSACTION_ACCOUNT_INVITATION = "actionable_open_txn_approver"
        const val ACTIONABLE_OPEN_SECURITY_SETTINGS = "actionable_open_security_settings"
        const val ACTIONABLE_UPDATE_ADDRESS_CARD_REISSUE = "actionable_update_address_for_card_re_issue"

        const val ACTIONABLE_CARD_DISPATCHED = "actionable_manage_card_for_card_dispatched"
        /**
         * Not every constant named ACTIONABLE_ has a value starting with actionable_. This value
         * and ACTIONABLE_NATURAL_RE_ISSUE_DISPATCHED_DEBIT start with card_. A test like
         * startsWith("actionable_") on the stored text therefore selects a different set than the
         * constant names suggest.
         */
        const val ACTIONABLE_CARD_REPLACEMENT_DISPATCHED = "card_damaged_replacement_dispatched"

        const val ACTIONABLE_NATURAL_RE_ISSUE_DISPATCHED_DEBIT = "card_debit_natural_re_issue_dispatched"
        const val ACTIONABLE_NATURAL_RE_ISSUE_DISPATCHED_CREDIT = "actionable_manage_card_for_credit_card_re_issue"
        const val CARD_DENIED = "card_denied"

        const val ACTIONABLE_VARIABLE_RATE_REVIEW = "actionable_variable_rate_view"
        const val ACTIONABLE_PROVIDE_EMPLOYMENT_DETAILS = "actionable_provide_employment_details"

        /**
         * The mandate keys follow actionable_mandate_ plus a stage and an outcome. Some resolution
         * stages carry both a decline and a confirm variant, each ending in completed or rejected.
         * Each combination is its own exact string, so a handler must list every variant it
         * accepts.
         */
        const val ACTIONABLE_MANDATE_CREATION_PROPOSED = "actionable_mandate_creation_proposed"
        const val ACTIONABLE_MANDATE_CREATION_RECALLED = "actionable_mandate_creation_recalled"
        const val ACTIONABLE_MANDATE_RESOLUTION_VALREVAN_DECLINE = "actionable_mandate_resolution_valrevan_decline"
        const val ACTIONABLE_MANDATE_OVER_LIMIT_RESOLUTION_VALREVAN_DECLINE = "actionable_mandate_over_limit_resolution_valrevan_decline"
        const val ACTIONABLE_MANDATE_OVER_LIMIT_DEBTOR_AMENDMENT_DECLINE = "actionable_mandate_over_limit_debtor_amendment_decline"
        const val ACTIONABLE_MANDATE_OVER_LIMIT_STATUSCHANGE_VALREVAN_DECLINE = "actionable_mandate_over_limit_statuschange_valrevan_decline"
        const val ACTIONABLE_MANDATE_RESOLUTION_VALREVAN_DECLINE_UNCHANGED = "actionable_mandate_resolution_valrevan_decline_unchanged"
        const val ACTIONABLE_MANDATE_RESOLUTION_CREATE_DECLINE_COMPLETED = "actionable_mandate_resolution_create_decline_completed"
        const val ACTIONABLE_MANDATE_RESOLUTION_CREATE_DECLINE_REJECTED = "actionable_mandate_resolution_create_decline_rejected"
        const val ACTIONABLE_MANDATE_RESOLUTION_CREATE_CONFIRM_COMPLETED = "actionable_mandate_resolution_create_confirm_completed"
        const val ACTIONABLE_MANDATE_RESOLUTION_CREATE_CONFIRM_REJECTED = "actionable_mandate_resolution_create_confirm_rejected"
        const val ACTIONABLE_MANDATE_CREATION_COMPLETED = "actionable_mandate_creation_completed"
        const val ACTIONABLE_MANDATE_CREATE_EXPIRED = "actionable_mandate_create_expired"
        const val ACTIONABLE_MANDATE_DEBTOR_AMENDMENT_RESPONSE_SUCCESSFUL = "actionable_mandate_debtor_amendment_response_successful"
        const val ACTIONABLE_MANDATE_DEBTOR_AMENDMENT_RESPONSE_REJECTED = "actionable_mandate_debtor_amendment_response_rejected"
        const val ACTIONABLE_MANDATE_AMEND_EXPIRED = "actionable_mandate_amend_expired"
        const val ACTIONABLE_MANDATE_AMENDMENT_PROPOSED = "actionable_mandate_amendment_proposed"
        const val ACTIONABLE_MANDATE_AMENDMENT_RECALLED = "actionable_mandate_amendment_recalled"
        const val ACTIONABLE_MANDATE_RESOLUTION_AMEND_DECLINE_COMPLETED = "actionable_mandate_resolution_amend_decline_completed"
        const val ACTIONABLE_MANDATE_RESOLUTION_AMEND_CONFIRM_COMPLETED = "actionable_mandate_resolution_amend_confirm_completed"
        const val ACTIONABLE_MANDATE_RESOLUTION_AMEND_DECLINE_REJECTED = "actionable_mandate_resolution_amend_decline_rejected"
        const val ACTIONABLE_MANDATE_RESOLUTION_AMEND_CONFIRM_REJECTED = "actionable_mandate_resolution_amend_confirm_rejected"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_VALREVAN_CANCELLATION_COMPLETED = "actionable_mandate_statuschange_by_valrevan_cancellation_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_VALREVAN_SUSPEND_COMPLETED = "actionable_mandate_statuschange_by_valrevan_suspend_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_DEBTOR_CANCELLATION_COMPLETED = "actionable_mandate_statuschange_by_debtor_cancellation_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_DEBTOR_CANCELLATION_REJECTED = "actionable_mandate_statuschange_by_debtor_cancellation_rejected"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_DEBTOR_RESUME_COMPLETED = "actionable_mandate_statuschange_by_debtor_resume_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_DEBTOR_RESUME_REJECTED = "actionable_mandate_statuschange_by_debtor_resume_rejected"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_DEBTOR_SUSPEND_COMPLETED = "actionable_mandate_statuschange_by_debtor_suspend_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_DEBTOR_SUSPEND_REJECTED = "actionable_mandate_statuschange_by_debtor_suspend_rejected"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_CREDITOR_RESUME_COMPLETED = "actionable_mandate_statuschange_by_creditor_resume_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_CREDITOR_SUSPEND_COMPLETED = "actionable_mandate_statuschange_by_creditor_suspend_completed"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_CREDITOR_CANCEL_COMPLETED = "actionable_mandate_statuschange_by_creditor_cancel_completed"
        /**
         * These two values shorten their wording where the keys above spell it out in full.
         * Matching on the full words used by the neighbouring keys therefore misses them.
         */
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_VALREVAN_CANCELLATION_COMPLETED_WHEN_MISSING = "actionable_mandate_statuschange_by_macq_cancel_comp_when_missing"
        const val ACTIONABLE_MANDATE_STATUSCHANGE_BY_VALREVAN_SUSPEND_COMPLETED_WHEN_MISSING = "actionable_mandate_statuschange_by_macq_susp_comp_when_missing"

        const val ACTIONABLE_ESI_DATA_SHARING = "actionable_alert_connectivity_download_authenticator"
        /**
         * The three tax-file keys share the update_tfn_case_ prefix and end in created_success,
         * completed_success or cancelled.
         */
        const val UPDATE_TFN_CREATED_SUCCESS = "update_tfn_case_created_success"
        const val UPDATE_TFN_COMPLETED_SUCCESS = "update_tfn_case_completed_success"
        const val UPDATE_TFN_CANCELLED = "update_tfn_case_cancelled"

        const val ACTIONABLE_DATA_SHARING_SUCCESS = "actionable_data_sharing_success"
        /**
         * A single key covers both the deny and the expire outcome. The category alone cannot show
         * which of the two happened.
         */
        const val ACTIONABLE_DATA_SHARING_DENY_EXPIRE = "actionable_data_sharing_outcome_deny_expire"
        const val ACTIONABLE_DATA_SHARING_REVOKED = "actionable_data_sharing_revoked"
        const val ACTIONABLE_DATA_SHARING_DISABLED = "actionable_data_sharing_disabled"
    }

    /**
     * rawValue holds the lowercase text for each card kind, which differs from the constant name.
     * For example, AlertCardType.valueOf("debit") throws IllegalArgumentException, while searching
     * values() for rawValue == "debit" gives DEBIT_CARD. Java serialization writes enum constants
     * by name, not by rawValue. Renaming DEBIT_CARD or CREDIT_CARD stops older serialized Alerts
     * from loading, while changing a rawValue does not.
     */
    enum class AlertCardType(val rawValue: String) {
        DEBIT_CARD("debit"),
        CREDIT_CARD("credit")
    }
}
