package com.valrevan.service.api.mock

import com.valrevan.service.api.ChannelServicesAPI

/**
 * This class implements ChannelServicesAPI. The folder names in its companion are fixed strings
 * that can't change at run time.
 */
class MockChannelApi : ChannelServicesAPI {

    /**
     * Every value in this block is distinct, so no two constants point at the same folder. A new
     * entry must use a string not already present here. These are const vals, so callers get the
     * string inlined at compile time. Changing a public value therefore only reaches other modules
     * once they are recompiled.
     */
    companion object {
        /**
         * Constants without "private" can be read from outside as MockChannelApi.NAME. Making one
         * of them private breaks any outside code that refers to it. Private ones can only be used
         * inside this class.
         */
        const val ASSET_FOLDER_GET_MFA_CLIENT_IDENTITY_VERIFICATION = "mfaClientIdentityVerification"
        private const val ASSET_FOLDER_GET_MFA_FORGOT_PASSWORD = "mfaForgotPasswordDetails"
        const val ASSET_FOLDER_MFA_STATUS = "mfaStatus"
        private const val ASSET_FOLDER_GET_SCHEDULED_PAYMENTS = "getScheduledPayments"
        private const val ASSET_FOLDER_GET_SECURITY_PREFERENCE = "getSecurityPreference"
        private const val ASSET_FOLDER_GET_AUTHORISATIONS = "getAuthorisations"
        const val ASSET_FOLDER_GET_PENDING_TRANSACTIONS = "getPendingTransactions"
        private const val ASSET_FOLDER_GET_NOTIFICATION_HISTORY = "getNotificationHistory"
        private const val ASSET_FOLDER_GET_NOTIFICATION_RULES = "getNotificationRules"
        private const val ASSET_FOLDER_GET_NOTIFICATION_TYPES = "getNotificationTypes"
        private const val ASSET_FOLDER_GET_REWARDS_AND_PURCHASE_HISTORY = "getRewardsAndPurchaseHistory"
        private const val ASSET_FOLDER_GET_WALLET_CARD_LIST = "getWalletCardList"
        private const val ASSET_FOLDER_GET_ASSET_ALLOCATION = "getAssetAllocation"
        private const val ASSET_FOLDER_MARK_ALERT_LAST_SEEN = "markAlertLastSeen"
        private const val ASSET_FOLDER_MARK_ALERT_READ = "markAlertRead"
        const val ASSET_FOLDER_GET_ALERTS = "getAlerts"
        private const val ASSET_FOLDER_GET_ALERT_COUNT = "getAlertCount"
        private const val ASSET_FOLDER_GET_CASH_TRANSACTIONS = "getCashTransactions"
        private const val ASSET_FOLDER_GET_INVESTMENT_TRANSACTIONS = "getInvestmentTransactions"
        private const val ASSET_FOLDER_GET_MARKET_DATA_TIMESTAMP = "getMarketDataTimestamp"
        private const val ASSET_FOLDER_HAS_SECONDARY_USER = "hasSecondaryUser"
        private const val ASSET_FOLDER_GET_SECONDARY_USERS = "getSecondaryUsers"
        private const val ASSET_FOLDER_GET_CORPORATE_ACTIONS = "getCorporateActions"
        private const val ASSET_FOLDER_CONFIRM_MFA_TXN_ACCOUNT_OPENING = "mfaConfirmTxnAccountOpening"
        private const val ASSET_FOLDER_CONFIRM_MFA_OFFSET_ACCOUNT_OPENING = "mfaConfirmOffsetAccountOpening"
        private const val ASSET_FOLDER_CONFIRM_MFA_ESI_AUTHORISE = "mfaConfirmEsiAuthorise"
        private const val ASSET_FOLDER_CONFIRM_MFA_DEREGISTER_DEVICE = "mfaConfirmDeregisterDevice"
        private const val ASSET_FOLDER_CONFIRM_MFA_VERIFY_DEVICE = "mfaConfirmVerifyDevice"
        /**
         * The V3 value is distinct from the plain one above, so the two versions never share a
         * folder.
         */
        private const val ASSET_FOLDER_CONFIRM_MFA_VERIFY_DEVICE_V3 = "mfaConfirmVerifyDeviceV3"
        private const val ASSET_FOLDER_CONFIRM_MFA_FORGOT_PASSWORD = "mfaConfirmForgotPassword"
        private const val ASSET_FOLDER_CONFIRM_MFA_ACCOUNT_OPENING = "mfaConfirmAccountOpening"
        private const val ASSET_FOLDER_CONFIRM_MFA_NPP = "mfaConfirmNpp"
        private const val ASSET_FOLDER_CONFIRM_MFA_VRR_SUBMIT = "mfaConfirmVrrSubmit"
        private const val ASSET_FOLDER_CONFIRM_MFA_UCD = "mfaConfirmUcd"
        private const val ASSET_FOLDER_CONFIRM_MFA_BB_PAYMENT = "mfaConfirmBbPayment"
        private const val ASSET_FOLDER_CONFIRM_MFA_BB_BULK_BPAY = "mfaConfirmBbBulkBPay"
        const val ASSET_FOLDER_CONFIRM_MFA_CARD_SET_PIN = "mfaConfirmSetPin"
        const val ASSET_FOLDER_CONFIRM_MFA_CARD_IN_APP_CREDENTIALS = "mfaConfirmCardInAppCredentials"
        const val ASSET_FOLDER_CONFIRM_MFA_CARD_ACTIVATE = "mfaConfirmCardActivate"
        private const val ASSET_FOLDER_CONFIRM_MFA_CARD_ACTIVATE_V2 = "mfaConfirmCardActivateV2"
        private const val ASSET_FOLDER_CONFIRM_MFA_EGIFT_CARD = "mfaConfirmEgiftCard"
        private const val ASSET_FOLDER_GET_GIFTCARD_DETAILS = "getGiftCardDetails"
        const val ASSET_FOLDER_GET_NPP_ELIGIBLE_ACCOUNTS = "getNppEligibleAccounts"
        const val ASSET_FOLDER_GET_PAY_IDS = "getPayIds"
        const val ASSET_FOLDER_GET_PAY_ID_NAMES = "getPayIdNames"
        /**
         * These decline values use an upper-case "BB", while the confirm values above use "Bb";
         * copy the casing from the neighbouring value rather than from the constant name.
         */
        private const val ASSET_FOLDER_DECLINE_MFA_BB = "mfaDeclineBB"
        private const val ASSET_FOLDER_DECLINE_MFA_BB_BULK_BPAY = "mfaDeclineBBBulkBPay"
        private const val ASSET_FOLDER_DECLINE_MFA_BB_ABA_FILE = "mfaDeclineBBAbaFile"
        private const val ASSET_FOLDER_DECLINE_MFA_BB_GROUP = "mfaDeclineBBGroup"
        private const val ASSET_FOLDER_DELETE_DEVICE = "deleteDevice"
        private const val ASSET_FOLDER_GET_AUTH_TOKEN = "getAuthToken"
        /**
         * The value has "Transactions" in the plural, while the constant name has "TRANSACTION".
         */
        private const val ASSET_FOLDER_GET_CASH_FLOW_TRANSACTION_STATS = "getCashFlowTransactionsStats"
        private const val ASSET_FOLDER_DENY_APPLICATION = "denyApplication"
        private const val ASSET_FOLDER_GET_RECOMMENDED_SUPPLIERS = "getRecommendedSuppliers"
        const val ASSET_FOLDER_GET_TD_MATURITY_INSTRUCTIONS = "getTDMaturityInstructions"
        private const val ASSET_FOLDER_GET_PORTFOLIO =  "getPortfolio"
        private const val ASSET_FOLDER_GET_REGISTERED_DEVICES = "getRegisteredDevices"
        private const val ASSET_FOLDER_GET_REGISTERED_BROWSERS = "getRegisteredBrowsers"
        private const val ASSET_FOLDER_GET_AUTHENTICATOR_PING = "getAuthenticatorPing"
        private const val ASSET_FOLDER_AUTH_PAYMENT_DTT = "authPaymentDtt"
        private const val ASSET_FOLDER_AUTH_PAYMENT_BANK_CHEQUE = "authPaymentBankCheque"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_TASK = "authBbCloseAccountTask"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_ACTIVITY = "authBbCloseAccountActivity"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_CONFIRM = "authBbCloseAccountConfirm"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_DECLINE = "authBbCloseAccountDecline"
        const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_TASK = "authBbOpenAccountTask"
        const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_ACTIVITY = "authBbOpenAccountActivity"
        const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_CONFIRM = "authBbOpenAccountConfirm"
        private const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_DECLINE = "authBbOpenAccountDecline"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_TASK = "authBbBulkApprovalTask"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_ACTIVITY = "authBbBulkApprovalActivity"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_CONFIRM = "authBbBulkApprovalConfirm"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_DECLINE = "authBbBulkApprovalDecline"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_TASK = "authBbTdPartialWithdrawalTask"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_ACTIVITY = "authBbTdPartialWithdrawalActivity"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_CONFIRM = "authBbTdPartialWithdrawalConfirm"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_DECLINE = "authBbTdPartialWithdrawalDecline"
        const val ASSET_FOLDER_GET_TAX_DETAILS = "getTaxDetails"
        /**
         * The value writes "Livechat" with a lower-case "c", unlike the LIVE_CHAT split in the
         * name.
         */
        private const val ASSET_FOLDER_GET_LIVE_CHAT_AGENT_DETAILS = "getLivechatAgentDetails"
        const val ASSET_FOLDER_CANCEL_PENDING_APPLICATION = "cancelPendingApplication"
        const val ASSET_FOLDER_CONFIRM_MFA_SECURITY_PREFERENCE_UPDATE = "mfaConfirmSecurityPreferenceUpdate"
        private const val ASSET_FOLDER_CONFIRM_MFA_BROWSER_REGISTER = "mfaConfirmBrowserRegister"
        private const val ASSET_FOLDER_GET_PROFILE_PICTURE = "getProfilePicture"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_INSURANCE = "getWealthAccountDetailsInsurance"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_SUPER = "getWealthAccountDetailsSuper"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_PENSION = "getWealthAccountDetailsPension"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_PERSONAL = "getWealthAccountDetailsPersonal"
        /**
         * The constant name is plural but the value ends in the singular "Beneficiary".
         */
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_BENEFICIARIES = "getWealthAccountDetailsBeneficiary"
        private const val ASSET_FOLDER_GET_WEALTH_BALANCE_HISTORY = "getWealthBalanceHistory"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_STATEMENTS = "getWealthAccountStatements"
        const val ASSET_FOLDER_MFA_PENDING_ACTIONS = "mfaPendingActions"
        const val ASSET_FOLDER_MFA_PENDING_ACTIONS_V2 = "mfaPendingActionsV2"
        private const val ASSET_FOLDER_GET_MARKETPLACE_CATALOGUE = "getMarketplaceCatalogue"
        private const val ASSET_FOLDER_GET_CATALOGUE = "getCatalogue"
        private const val ASSET_FOLDER_GET_TASK_DETAILS = "getTaskDetails"
        const val ASSET_FOLDER_MFA_AO_PENSION = "mfaAoPension"
        const val ASSET_FOLDER_MFA_AO_SUPER_ROLLOVER = "mfaAoSuperRollover"
        const val ASSET_FOLDER_MFA_AO_PENSION_PARTIAL_ROLLOVER = "mfaAoPensionPartialRollover"
        const val ASSET_FOLDER_MFA_AO_SUPER_WITHDRAWAL = "mfaAoSuperWithdrawal"
        const val ASSET_FOLDER_MFA_AO_ESI = "mfaAoEsi"
        const val ASSET_FOLDER_MFA_AO_AIP = "mfaAoAip"
        const val ASSET_FOLDER_MFA_AO_AMEND_ANNUAL_PENSION_DETAILS = "mfaAoAmendAnnualPensionDetails"
        const val ASSET_FOLDER_MFA_AO_ACCOUNT_INCOME_REDIRECTION = "mfaAoAccountIncomeRedirection"
        private const val ASSET_FOLDER_GET_ACCOUNT_INTEREST_BALANCE = "getAccountInterestBalance"
        const val ASSET_FOLDER_GET_ACCOUNT_INTEREST_RATES = "getAccountInterestRates"
        const val ASSET_FOLDER_CONFIRM_MFA_PAYMENT = "mfaConfirmPayment"
        const val ASSET_FOLDER_CONFIRM_MFA_3DS_PAYMENT_VERIFICATION = "mfaConfirm3dsPaymentVerification"
        const val ASSET_FOLDER_DECLINE_MFA = "mfaDecline"
        const val ASSET_FOLDER_CONFIRM_MFA = "mfaConfirm"
        /**
         * The value ("cancelMfaActivity") is longer than the constant name suggests.
         */
        private const val ASSET_FOLDER_CANCEL_MFA = "cancelMfaActivity"
        private const val ASSET_FOLDER_DECLINE_MFA_PAYMENT_MANDATE = "mfaDeclinePaymentMandate"
        private const val ASSET_FOLDER_CONFIRM_MFA_CMA_JOINT_APPROVAL = "mfaConfirmCmaJointApproval"
        private const val ASSET_FOLDER_CONFIRM_MFA_PAYMENT_MANDATE_AUTHORISE = "mfaConfirmPaymentMandateAuthorise"
        private const val ASSET_FOLDER_ARCHIVE_CARD = "archiveCard"
        /**
         * The ASSERT_ prefix on this and the later rule constants is part of their names as they
         * stand; code that refers to them must use that spelling.
         */
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_DYNAMIC_RULE = "updateAccountDynamicRule"
        const val ASSET_FOLDER_NAME_ADVANCE_SEARCH_TRANSACTIONS = "advanceSearchTransactions"
        const val ASSET_FOLDER_GET_CDR_CONSENT_HISTORY = "getCdrConsentHistory"
        const val ASSET_FOLDER_GET_ACCOUNT_CDR_DISCLOSURE = "getAccountCdrDisclosure"
        const val ASSET_FOLDER_GET_DEVICES = "getDevices"
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_MEDIUM_RULE = "updateAccountMediumRule"
        private const val ASSERT_FOLDER_UPDATE_ALL_ACCOUNT_DYNAMIC_RULE = "updateAllAccountDynamicRule"
        private const val ASSERT_FOLDER_GET_ACCOUNT_RULES = "getAccountRules"
        private const val ASSERT_FOLDER_GET_GENERAL_RULES = "getGeneralRules"
        const val ASSERT_FOLDER_GET_ACCOUNT_CATEGORY_RULES = "getAccountCategoryRules"
        const val ASSET_FOLDER_GET_BB_PAYMENT_FILE = "getBbPaymentFile"
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_RULE = "updateAccountRule"
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_CATEGORY_RULE = "updateAccountCategoryRule"
        private const val ASSERT_FOLDER_UPDATE_GENERAL_DYNAMIC_RULE = "updateGeneralDynamicRule"
        private const val ASSERT_FOLDER_UPDATE_GENERAL_CATEGORY_RULE = "updateGeneralCategoryRule"
        private const val ASSERT_FOLDER_UPDATE_GENERAL_MEDIUM_RULE = "updateGeneralMediumRule"
        /**
         * The value differs from the name ("post...InAppProvisioningData" versus
         * GENERATE_CARD_PROVISIONING); only the string decides which folder is meant.
         */
        private const val ASSET_FOLDER_GENERATE_CARD_PROVISIONING = "postGenerateInAppProvisioningData"
        /**
         * This value holds a slash and names a folder one level down, under "directDebit", not a
         * top-level name like the others.
         */
        private const val ASSET_FOLDER_CHANGE_DIRECT_DEBITS = "directDebit/changeDirectDebits"
        private const val ASSET_FOLDER_CHANGE_SECONDARY_USER_PERMISSION = "changeSecondaryUserPermission"
        private const val ASSET_FOLDER_GET_AO_CONFIRMATION = "getAoConfirmation"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT_CLOSE_ELIGIBILITY = "getAccountCloseEligibility"
        /**
         * V2 and V3 are separate values, so each version points at its own folder; adding a
         * version means adding a new constant, not editing an old one.
         */
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT_CLOSE_ELIGIBILITY_V2 = "getAccountCloseEligibilityV2"
        private const val ASSET_FOLDER_GET_LOGIN_HISTORY = "getLoginHistory"
        private const val ASSET_FOLDER_GET_MACGUARD_DATA = "getMacGuardData"

        /**
         * The word order in the value ("PositionQuickView") is the reverse of the constant name
         * ("QUICKVIEW_POSITION").
         */
        const val ASSET_FOLDER_NAME_GET_ACCOUNT_QUICKVIEW_POSITION = "getAccountPositionQuickView"

        private const val ASSET_FOLDER_APPROVE_PENDING_APPLICATION = "approvePendingApplication"
        private const val ASSET_FOLDER_CONFIRM_MFA_ADD_PAYEE = "mfaConfirmAddPayee"
        private const val ASSET_FOLDER_CONFIRM_MFA_EDIT_PAYEE = "mfaConfirmEditPayee"
        const val ASSET_FOLDER_CONFIRM_MFA_TERM_DEPOSIT_ACCOUNT_OPENING = "mfaConfirmTermDepositAccountOpening"
        private const val ASSET_FOLDER_GET_CDR_CONSENTS = "getCdrConsents"
        private const val ASSET_FOLDER_GET_CDR_CONSENT_DETAILS = "getCdrConsentDetails"
        /**
         * The value does not follow the constant name ("getExchangeRate" versus CURRENCY_RATE);
         * the constant can be renamed freely, but the string must stay as it is.
         */
        private const val ASSET_FOLDER_GET_CURRENCY_RATE = "getExchangeRate"
        const val ASSET_FOLDER_MFA_CARD_IN_APP_CREDENTIALS_DETAILS = "mfaCardInAppCredentialsDetails"
        /**
         * Unlike the bare names around it, this value already carries a "mock/ChannelApi/" path
         * prefix, so it is not the same form as its neighbours and cannot be swapped with them or
         * built up the same way.
         */
        private const val ASSET_FOLDER_NAME_ACCOUNT_PREFERENCES = "mock/ChannelApi/getAccountPreferences"
        private const val ASSET_FOLDER_NAME_ACTIVATE_ANDROID_PAY_TOKEN = "activateAndroidPayToken"
        const val ASSET_FOLDER_NAME_ACTIVATE_CARD = "cardActivate"
        const val ASSET_FOLDER_NAME_ACTIVATE_CARD_V2 = "cardActivateV2"
        private const val ASSET_FOLDER_NAME_ADD_ATTACHMENT = "addAttachment"
        private const val ASSET_FOLDER_NAME_BLOCK_CARD = "cardBlock"
        private const val ASSET_FOLDER_NAME_CARD_IN_APP_CREDENTIALS = "cardInAppCredentials"
        private const val ASSET_FOLDER_NAME_CARD_IN_APP_CREDENTIALS_NEW = "cardInAppCredentialsNew"
        private const val ASSET_FOLDER_NAME_CHALLENGE_MFA_DEVICE_VERIFICATION = "challengeMfaDeviceVerification"
        const val ASSET_FOLDER_NAME_CONFIRM_PAYMENT = "confirmPayment"
        const val ASSET_FOLDER_NAME_CONFIRM_REAL_TIME_PAYMENT = "confirmRealTimePayment"
        private const val ASSET_FOLDER_NAME_CREATE_PAYMENT = "createPayment"
        private const val ASSET_FOLDER_NAME_CREATE_TRIP = "tripCreate"
        private const val ASSET_FOLDER_NAME_DELETE_ATTACHMENT = "deleteAttachment"
        private const val ASSET_FOLDER_NAME_DELETE_PAYMENT = "deletePayment"
        private const val ASSET_FOLDER_NAME_DELETE_TAGS = "deleteTags"
        /**
         * This value starts with an upper-case letter, unlike every other value here; keep the
         * case exactly as it is, because the string itself is what gets used.
         */
        private const val ASSET_FOLDER_NAME_DEREGISTER_GCM = "DeregisterGcm"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT = "getAccount"
        const val ASSET_FOLDER_NAME_GET_ACCOUNTS_BY_STATUS = "getAccountsByStatus"
        const val ASSET_FOLDER_NAME_GET_ACCOUNTS_WITH_LIMITED_SUMMARY = "getAccountsWithLimitedSummary"
        const val ASSET_FOLDER_NAME_GET_ACCOUNT_CLOSE_ELIGIBILITY_V3 = "getAccountCloseEligibilityV3"
        const val ASSET_FOLDER_NAME_GET_ACCOUNT_REPAYMENTS = "getAccountRepayments"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT_SUMMARY = "getAccountSummary"
        private const val ASSET_FOLDER_NAME_GET_ADDITIONAL_CARD_HOLDER = "getAdditionalCardHolder"
        private const val ASSET_FOLDER_NAME_GET_ADDRESS_DETAILS = "getAddressDetails"
        const val ASSET_FOLDER_NAME_GET_ALL_TAGS = "getAllTags"
        private const val ASSET_FOLDER_NAME_GET_ANNOUNCEMENTS = "getAnnouncements"
        private const val ASSET_FOLDER_NAME_GET_ATTACHMENT = "getAttachment"
        private const val ASSET_FOLDER_NAME_GET_ATTACHMENT_THUMBNAIL = "getAttachmentThumbnail"
        private const val ASSET_FOLDER_NAME_GET_BILLER = "getBiller"
        private const val ASSET_FOLDER_NAME_GET_BSB = "getBsb"
        private const val ASSET_FOLDER_NAME_GET_BUDGET_SUMMARY = "getBudgetSummary"
        const val ASSET_FOLDER_NAME_GET_CARD_REPLACEMENT_ELIGIBILITY = "getCardReplacementEligibility"
        private const val ASSET_FOLDER_NAME_GET_CATEGORIES = "getCategories"
        private const val ASSET_FOLDER_NAME_GET_COLLATERAL = "getCollateral"
        private const val ASSET_FOLDER_NAME_GET_CONSENTS = "getConsents"
        /**
         * The value carries an "Omni" part that the constant name lacks; the same goes for
         * GET_CONSENT_LIST below.
         */
        const val ASSET_FOLDER_NAME_GET_CONSENT_DETAILS = "getOmniConsentDetails"
        const val ASSET_FOLDER_NAME_GET_CONSENT_LIST = "getOmniConsents"
        private const val ASSET_FOLDER_NAME_GET_DAILY_LIMIT = "getDailyLimit"
    }
}
