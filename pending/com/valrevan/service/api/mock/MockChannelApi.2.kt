package com.valrevan.service.api.mock

import android.content.Context

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.androidpay.model.AndroidPayTokenDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDtoWrapper
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser

import mockassets.MockAssetManager

import io.reactivex.Completable
import io.reactivex.Single

import apiannotations.RequestPayload

class MockChannelApi @JvmOverloads constructor(
    private val mockAssetManager: MockAssetManager,
    private val autoValueRandomiser: AutoValueRandomiser? = null,
    private val context: Context? = null,
    private val mac: String? = null,
) : ChannelServicesAPI {

    /**
     * The names below are subfolder names under FOLDER_NAME_CHANNEL_API, one per mocked endpoint.
     * Renaming a value here without renaming the matching asset folder makes the lookup fail. The
     * public ones can also be read from outside this class, so changing them affects code beyond
     * this file.
     */
    companion object {
        /**
         * This is the root folder for every asset path built in this class, whether through
         * mockChannelApi or in the inline string templates.
         */
        const val FOLDER_NAME_CHANNEL_API = "ChannelApi"
        private const val DEFAULT_FILENAME_WITHOUT_EXTENSION = "default"
        private const val ASSET_FOLDER_NAME_GET_USER = "getUser"
        private const val ASSET_FOLDER_NAME_GET_USER_ACCOUNTS = "getAccounts"
        private const val ASSET_FOLDER_NAME_GET_USER_STATUS = "getUserStatus"
        private const val ASSET_FOLDER_NAME_GET_USER_TWO_FA_QUESTIONS = "getTwoFaRegistrationQuestions"
        private const val ASSET_FOLDER_NAME_POST_USER_TWO_FA_REGISTRATION = "postTwoFactorUserRegistration"
        private const val ASSET_FOLDER_NAME_GET_TRANSACTION = "getTransaction"
        private const val ASSET_FOLDER_NAME_GET_SMA_DETAILS = "getSmaDetails"
        private const val ASSET_FOLDER_NAME_GET_STATEMENTS = "getStatements"
        const val ASSET_FOLDER_NAME_GET_PAST_TRANSACTIONS = "getPastTransactions"
        const val ASSET_FOLDER_NAME_GET_FUTURE_TRANSACTIONS = "getFutureTransactions"
        private const val ASSET_FOLDER_NAME_GET_STATEMENT = "getStatementSummary"
        private const val ASSET_FOLDER_NAME_GET_PRODUCT_CREDIT_LIMIT = "getProductCreditLimit"
        const val ASSET_FOLDER_NAME_GET_SUGGESTIONS = "getSuggestions"
        private const val ASSET_FOLDER_REGISTER = "registerAccount"
        private const val ASSET_FOLDER_NAME_REGISTER_GCM = "registerToPushNotifications"
        private const val ASSET_FOLDER_NAME_GET_QUICK_BALANCES = "getQuickBalance"
        private const val ASSET_FOLDER_NAME_POST_MOBILE_TOKEN_REGISTRATION = "postTwoFactorMobileVerification"
        private const val ASSET_FOLDER_NAME_POST_MOBILE_TOKEN_REGISTRATION_FOR_REGISTERED_DEVICES = "postTwoFaMobileVerificationForRegisteredDevices"
        private const val ASSET_FOLDER_NAME_POST_RESEND_MOBILE_TOKEN = "postResendTwoFaToken"
        private const val ASSET_FOLDER_NAME_GET_USER_PROFILE_ACCOUNTS = "getUserProfileAccounts"
        private const val ASSET_FOLDER_SEARCH_PAY_ID = "searchPayIdPayees"
        const val ASSET_FOLDER_NAME_TRIGGER_MFA_CHALLENGE = "mfaTriggerMfaChallenge"
        private const val ASSET_FOLDER_REVOKE_ALL_TRUSTED_BROWSERS = "revokeAllTrustedBrowser"
        private const val ASSET_FOLDER_REVOKE_TRUSTED_BROWSER = "revokeTrustedBrowser"
        private const val ASSET_FOLDER_NAME_REVOKE_CONSENT = "revokeConsent"
        private const val ASSET_FOLDER_NAME_UPDATE_CONSENT_RESOURCE_STATUS = "updateConsentResourceStatus"
        private const val ASSET_FOLDER_UPDATE_BROWSER_NICKNAME = "updateBrowserNickname"
        private const val ASSET_FOLDER_REVOKE_CDR_CONSENT = "revokeCdrConsent"
        private const val ASSET_FOLDER_UPDATE_ACCOUNT_CDR_DISCLOSURE = "updateAccountCdrDisclosure"
        const val ASSET_FOLDER_NAME_MFA_AVAILABLE_CHALLENGES = "mfaAvailableChallenges"
        private const val ASSET_FOLDER_NAME_GET_MFA_CDR_DETAILS = "mfaCdrConsentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_ADD_PAYEE_DETAILS = "mfaAddPayeeDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_EDIT_PAYEE_DETAILS = "mfaEditPayeeDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_EGIFT_CARD_DETAILS = "mfaEgiftCardDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_VERIFY_DEVICE = "mfaVerifyDeviceDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_VERIFY_DEVICE_V3 = "mfaVerifyDeviceV3Details"
        private const val ASSET_FOLDER_NAME_GET_MFA_DEREGISTER_DEVICE = "mfaDeregisterDeviceDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_THREE_FA_DEREGISTRATION_DETAILS = "mfaDravoTroDeregistrationDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_PAYMENT_DETAILS = "mfaPaymentDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_SECURITY_PREFERENCE_UPDATE_DETAILS ="mfaSecurityPreferenceUpdateDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_CLOSE_ACCOUNT_DETAILS = "mfaCloseAccountDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_TXN_ACCOUNT_OPENING_DETAILS = "mfaTxnAccountOpeningDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_OFFSET_ACCOUNT_OPENING_DETAILS = "mfaOffsetAccountOpeningDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_OFFSET_ACCOUNT_SUBMITTING_DETAILS = "mfaOffsetAccountSubmittingDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_PAYMENT_MANDATE_AUTHORISE_DETAILS = "mfaPaymentMandateAuthoriseDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_ESI_DETAILS = "mfaEsiDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_PAYID_PAYMENT_DETAILS = "mfaPayIdPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_CMA_JOINT_DETAILS = "mfaCmaJointApprovalDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_BROWSER_REGISTER_DETAILS = "mfaBrowserRegisterDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_CHANGE_PASSWORD = "mfaChangePasswordDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_CARD_ACTIVATE_DETAILS = "mfaCardActivateDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_CARD_ACTIVATE_V2_DETAILS = "mfaCardActivateV2Details"
        const val ASSET_FOLDER_NAME_GET_MFA_CARD_SET_PIN_DETAILS = "mfaCardSetPinDetails"
        private const val ASSET_FOLDER_NAME_MFA_CONFIRM_CHANGE_PASSWORD = "mfaConfirmChangePassword"
        const val ASSET_FOLDER_NAME_GET_PREFERENCE = "getPreference"
        const val ASSET_FOLDER_NAME_GET_PAYEES = "getPayees"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_BULK_BPAY = "mfaBbBulkBpayDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_PAYMENT = "mfaBbPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_GROUP_PAYMENT = "mfaBbGroupPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_FILE_PAYMENT = "mfaBbFilePaymentDetails"
        private const val ASSET_FOLDER_NAME_SET_ACCOUNT_NICKNAME = "setAccountNickname"
        private const val ASSET_FOLDER_NAME_SET_PREFERENCE = "setPreference"
        private const val ASSET_FOLDER_NAME_POST_EDIT_PAYEE = "postEditPayee"
        private const val ASSET_FOLDER_NAME_POST_DELETE_PAYEE = "postDeletePayee"
        private const val ASSET_FOLDER_NAME_POST_NEW_PAYEE = "postNewPayee"
        private const val ASSET_FOLDER_NAME_POST_GET_PAYMENT_TIMING = "getPaymentTiming"
        private const val ASSET_FOLDER_NAME_RESEND_SECURE_CODE = "resendSecureCode"
        private const val ASSET_FOLDER_NAME_SYNC_TRANSACTION = "syncTransaction"
        private const val ASSET_FOLDER_NAME_SET_NOTES = "setNotes"
        private const val ASSET_FOLDER_NAME_GET_TRANSACTION_PAYEE_DETAILS = "getTransactionPayeeDetails"
        private const val ASSET_FOLDER_NAME_POST_UPDATE_CATEGORY = "postUpdateCategory"
        private const val ASSET_FOLDER_NAME_POST_ANNOUNCEMENT = "postAnnouncementsRead"
        private const val ASSET_FOLDER_NAME_POST_TRANSACTION_COMPUTE_FLAG = "postComputeFlag"
        const val ASSET_FOLDER_NAME_GET_USER_ACCOUNTS_AND_FACILITIES = "getAccountsAndFacilities"
        private const val ASSET_FOLDER_NAME_SUBMIT_TERM_DEPOSIT = "submitTermDepositMaturity"

        private const val ASSET_FOLDER_NAME_POST_CONSENTS_OVERLIMIT = "postConsentsOverlimit"
        private const val ASSET_FOLDER_NAME_POST_CONSENTS_CREDIT_LIMIT_INVITE = "postConsentsCreditLimitInvite"

        const val ASSET_FOLDER_NAME_GET_FACILITY_SUMMARY = "getFacilitySummary"
        const val ASSET_FOLDER_NAME_GET_FACILITY_HIERARCHY = "getFacilityHierarchy"
        const val ASSET_FOLDER_NAME_SET_CARD_PIN = "cardSetPin"
        const val ASSET_FOLDER_NAME_GET_FACILITY_COLLATERAL = "getFacilityCollateral"
        private const val ASSET_FOLDER_POST_PURCHASE_GIFTCARD_V2 = "postPurchaseGiftcardV2"
        private const val ASSET_FOLDER_POST_REDEEM_REWARDS = "postRedeemRewards"
        const val ASSET_FOLDER_PRODUCT_OFFERS = "getProductOffers"
        private const val ASSET_FOLDER_PRODUCT_OFFERS_ELIGIBLE_JOINT_ACCOUNT_HOLDERS = "getEligibleJointAccountHolders"
        private const val ASSET_FOLDER_OPEN_PRODUCT_OFFER = "openProductOffer"
        const val ASSET_FOLDER_PUBLIC_PRODUCT_OFFERS = "getPublicProductOffers"
        const val ASSET_FOLDER_REGISTER_PAY_ID = "registerPayId"
        const val ASSET_FOLDER_REQUEST_ROLLING_CODE = "getSeed"
        private const val ASSET_FOLDER_PRODUCT_OFFERS_ELIGIBILITY = "getProductOffersEligibility"
        private const val ASSET_FOLDER_NAME_UPDATE_USER_EMAIL = "updateUserEmail"
        private const val ASSET_FOLDER_NAME_UPDATE_USER_PHONE_NUMBER = "updateUserPhoneNumber"
        private const val ASSET_FOLDER_NAME_UPDATE_USER_ADDRESS = "updateUserAddress"
        private const val ASSET_FOLDER_SEND_EMAIL_RECEIPTS = "sendEmailsToRecipients"
        private const val ASSET_FOLDER_NAME_POST_DECREASE_CREDIT_LIMIT = "postDecreaseCreditLimit"
        private const val ASSET_FOLDER_NAME_POST_CLOSE_ACCOUNT = "postCloseAccount"
        private const val ASSET_FOLDER_NAME_POST_CLOSE_ACCOUNT_V2 = "postCloseAccountV2"
        private const val ASSET_FOLDER_NAME_POST_CLOSE_ACCOUNT_V3 = "postCloseAccountV3"
        private const val ASSET_FOLDER_NAME_POST_CARD_REPLACEMENT_REQUEST = "postCardReplacementRequest"

        const val ASSET_FOLDER_NAME_GET_MFA_3DS_PAYMENT_VERIFICATION = "mfa3dsPaymentVerificationDetails"

        // PayID Update
        const val ASSET_FOLDER_PAY_ID_UPDATE = "payIdUpdate"
        const val ASSET_FOLDER_POST_CHECK_PAY_ID_AVAILABILITY = "getPayIdAvailabilities"

        private const val ASSET_FOLDER_NAME_GET_MERCHANT_DETAILS = "getMerchantDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_BB_ITT_PAYMENT = "mfaBbIttPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_DEVICE_VERIFICATION_STATUS = "getDeviceVerificationStatus"
        private const val ASSET_FOLDER_NAME_GET_MFA_TERM_DEPOSIT_ACCOUNT_OPENING_DETAILS = "mfaTermDepositAccountOpeningDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_UCD_DETAILS = "mfaUcdDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_VRR_SUBMIT_DETAILS = "mfaVrrSubmitDetails"
        private const val ASSET_FOLDER_NAME_GET_PAYMENT_PERMISSIONS = "getPaymentPermissions"
        const val ASSET_FOLDER_NAME_GET_TRANSACTION_STATS_SUMMARY = "getTransactionStatsSummary"
        const val ASSET_FOLDER_NAME_GET_USER_PROFILE = "getProfile"
        private const val ASSET_FOLDER_NAME_MFA_CONFIRM_CLOSE_ACCOUNT = "mfaConfirmCloseAccount"
        private const val ASSET_FOLDER_NAME_SUBMIT_AML_VERIFICATION = "submitAmlVerification"
        private const val ASSET_FOLDER_NAME_SUBMIT_MEDALLIA_FEEDBACK = "submitMedalliaFeedback"
        private const val ASSET_FOLDER_NAME_TRANSACTION_PREFERENCES = "transactionPreferences"
        private const val ASSET_FOLDER_NAME_UNBLOCK_CARD = "cardUnblock"
        const val ASSET_FOLDER_NAME_UPDATE_KYC_ATTRIBUTES = "updateKycAttributes"
        private const val ASSET_FOLDER_OPT_IN_OUT_MACGUARD = "optInOutMacGuard"
        const val ASSET_FOLDER_POST_UPDATE_TFN = "updateTfn"
        private const val ASSET_FOLDER_SET_SECURITY_PREFERENCE = "setSecurityPreference"
        const val ASSET_FOLDER_UPDATE_CASH_TERM_DEPOSIT_MATURITY_INSTRUCTION = "updateCashTermDepositMaturityInstruction"
        private const val ASSET_FOLDER_UPDATE_NOTIFICATION_RULES = "updateNotificationRules"
        private const val ASSET_FOLDER_UPDATE_NOTIFICATION_TYPES = "updateNotificationType"

        /**
         * These are fixed identifiers kept private to this class. Each is a literal string, so any
         * asset or caller that expects the same id must hold the exact same text.
         */
        private const val BANK_CHEQUE_MOCK_ACTIVITY_ID = "400354f0-01d7-11ed-abd2-2f2a1c6abf00"
        private const val BULK_APPROVAL_TASK_ID = "e882c230-a74c-11ed-8069-a10fc9acb0d7"
        private const val CLOSE_ACCOUNT_AT_CALL_TASK_ID = "10c0c4a0-76aa-11ed-b56d-000000001"
        private const val CLOSE_ACCOUNT_CHEQUE_TASK_ID = "10c0c4a0-76aa-11ed-b56d-000000002"
        private const val CLOSE_ACCOUNT_TERM_DEPOSIT_TASK_ID = "10c0c4a0-76aa-11ed-b56d-000000003"
        private const val DTT_MOCK_ACTIVITY_ID = "ead19180-e79c-11ec-b19c-87218963266a"
        private const val GROUP_PAYMENT_MOCK_ACTIVITY_ID = "ad4bb200-3d06-11ec-b652-8f3ed25ac8b3"
        private const val ITT_MOCK_ACTIVITY_ID = "984aec60-c508-11ec-ba01-e1cee652adb6"
        private const val OPEN_ACCOUNT_AT_CALL_TASK_ID = "10c0c4a0-76aa-11ed-b56d-7bf2e8d39de5"
        private const val OPEN_ACCOUNT_CHEQUE_TASK_ID = "c72a7700-769f-11ed-bd70-51d9873e4f58"
        private const val OPEN_ACCOUNT_TERM_DEPOSIT_TASK_ID = "25916f80-6ece-11ed-9fb2-000000001"
        private const val TD_PARTIAL_WITHDRAWAL_TASK_ID = "a9b4e310-ce90-11ed-8987-5350c36fc6e4"
    }

    /**
     * Every asset path is prefixed with the shared folder, so a path of "getUser" is looked up as
     * "ChannelApi/getUser". The Maybe is turned into a Single, so if the asset manager yields no
     * value the Single fails with RxJava's NoSuchElementException rather than completing empty.
     */
    private fun <T> mockChannelApi(
        assetLoader: MockAssetManager, c: Class<T>, path: String, extension: String
    ): Single<T> {
        // The third argument is passed as null for every call made through this helper.
        return assetLoader.mockAsMaybe(c, "$FOLDER_NAME_CHANNEL_API/$path", null, extension)
            .toSingle()
    }

    /**
     * Every MFA decline, whatever response type the caller asks for, reads the same "mfaDeclineBB"
     * asset with "default" as the extension. That one file must therefore deserialise into each
     * class passed as c.
     */
    private fun <T> declineMfaBBAction(c: Class<T>): Single<T> {
        return mockChannelApi(mockAssetManager, c, "mfaDeclineBB", "default")
    }

    /**
     * The token payload is not read, so the outcome depends only on what the
     * "activateAndroidPayToken" asset yields.
     */
    override fun activateAndroidPayTokens(@RequestPayload androidPayTokenDto: AndroidPayTokenDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_CHANNEL_API/activateAndroidPayToken")
    }

    /**
     * None of the token, card id or request body is read here, so every call gets the same
     * "cardActivateV2" asset back. That folder is separate from the "mfaCardActivateV2Details"
     * folder named in the companion constants, so editing one asset does not change the other.
     */
    override fun activateCardV2WithMfa(
        mfaToken: String?, cardId: String?, requestDto: ActivateCardV2RequestDto?
    ): Single<ActivateCardV2ResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ActivateCardV2ResponseDtoWrapper::class.java, "$FOLDER_NAME_CHANNEL_API/cardActivateV2", null, null
        )
    }

}
