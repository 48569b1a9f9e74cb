/*
 * Implements ChannelServicesV2API by handing each call to the MockAssetLoader under
 * "ChannelApi/<asset>", with the asset chosen from the companion constants. Single-returning
 * methods pass the expected DTO class and two null trailing arguments, and the one Completable
 * method passes only the path. No method reads its request arguments, so the result depends only
 * on which method is called. A few paths are shared: both amend methods use one asset, while the
 * two getPaymentMandates overloads use different ones.
 */
package com.valrevan.service.api.mock

import android.content.Context
import com.valrevan.service.api.ChannelServicesV2API
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.homeloan.model.DismissExcessOffsetFundDto
import com.valrevan.service.api.homeloan.model.HomeLoanExcessOffsetFundsDto
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.payto.model.PayToAmendAccountRequestDto
import com.valrevan.service.api.payto.model.PayToAmendPayIdRequestDto
import com.valrevan.service.api.payto.model.PayToChangeMfaRequiredRequestDto
import com.valrevan.service.api.payto.model.PayToChangeRequestDto
import com.valrevan.service.api.payto.model.PayToChangeResponseDtoWrapper
import com.valrevan.service.api.payto.model.PaymentMandateDtoWrapper
import com.valrevan.service.api.payto.model.PaymentMandatesDtoWrapper
import com.valrevan.service.api.vrr.model.VrrEligibilityResponseDtoWrapper
import com.valrevan.service.api.vrr.model.VrrOutcomeResponseDtoWrapper
import com.valrevan.service.api.vrr.model.VrrSubmitRequestDto
import com.valrevan.service.api.vrr.model.VrrSubmitResponseDtoWrapper
import io.reactivex.Completable
import io.reactivex.Single
import app.mock.MockAssetLoader

class MockChannelV2Api @JvmOverloads constructor(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser = AutoValueRandomiser(),
    private val context: Context? = null
) : ChannelServicesV2API {

    /**
     * Suspend, cancel and resume take the same request type and return the same wrapper type; only
     * the asset name differs.
     */
    override fun suspendPaymentMandate(requestDto: PayToChangeRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_SUSPEND_PAYMENT_MANDATE", null, null)
    }

    override fun cancelPaymentMandate(requestDto: PayToChangeRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_CANCEL_PAYMENT_MANDATE", null, null)
    }

    override fun resumePaymentMandate(requestDto: PayToChangeRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_RESUME_PAYMENT_MANDATE", null, null)
    }

    /**
     * The RSA token and device id are ignored, so authorisation gives the same result whatever
     * credentials are passed.
     */
    override fun authorisePaymentMandate(
        rsaToken: String?,
        deviceId: String?,
        requestDto: PayToChangeMfaRequiredRequestDto
    ): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_AUTHORISE_PAYMENT_MANDATE", null, null)
    }

    override fun declinePaymentMandate(requestDto: PayToChangeMfaRequiredRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_DECLINE_PAYMENT_MANDATE", null, null)
    }

    /**
     * Shares ASSET_FOLDER_AMEND_PAYMENT_MANDATE with amendPayIdPaymentMandate, so changing that
     * one asset changes what both amend calls return.
     */
    override fun amendAccountPaymentMandate(requestDto: PayToAmendAccountRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_AMEND_PAYMENT_MANDATE", null, null)
    }

    /**
     * Only the request type differs from amendAccountPaymentMandate; the path and result are
     * identical.
     */
    override fun amendPayIdPaymentMandate(requestDto: PayToAmendPayIdRequestDto): Single<PayToChangeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayToChangeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_AMEND_PAYMENT_MANDATE", null, null)
    }

    /**
     * The mandate id is ignored, so any id, null included, gives the same mandate.
     */
    override fun getPaymentMandate(mandateId: String?): Single<PaymentMandateDtoWrapper> {
        return mockAssetManager.mockAsSingle(PaymentMandateDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_GET_PAYMENT_MANDATE", null, null)
    }

    /**
     * The no-argument overload reads "getPaymentMandates"; the overload taking an account and
     * status reads "getPaymentMandatesForAccount".
     */
    override fun getPaymentMandates(): Single<PaymentMandatesDtoWrapper> {
        return mockAssetManager.mockAsSingle(PaymentMandatesDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_GET_PAYMENT_MANDATES", null, null)
    }

    // Loads a ChannelApi asset as a Maybe and converts it to a Single
    private fun <T> MockAssetLoader.mockChannelApi(
        `object`: Class<T>,
        assetName: String,
        fileNameWithoutExtension: String?
    ): Single<T> {
        // The folder prefix is added here, so assetName must be only the asset part; if the Maybe
        // completes empty, RxJava's toSingle makes the Single fail with NoSuchElementException.
        return this
            .mockAsMaybe(`object`, "$FOLDER_NAME_CHANNEL_API/$assetName", null, fileNameWithoutExtension)
            .toSingle()
    }

    /**
     * The resource id is ignored; every eligibility check gives the same wrapper.
     */
    override fun getVrrEligibility(resourceId: String): Single<VrrEligibilityResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(VrrEligibilityResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_GET_VRR_ELIGIBILITY", null, null)
    }

    /**
     * Neither the RSA token nor the submission DTO is read; every submit gives the same response.
     */
    override fun submitVrr(rsaToken: String?, requestDto: VrrSubmitRequestDto): Single<VrrSubmitResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(VrrSubmitResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_SUBMIT_VRR", null, null)
    }

    /**
     * The reprice id is ignored, so every outcome lookup reads the same asset.
     */
    override fun getVrrOutcome(repriceId: String): Single<VrrOutcomeResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(VrrOutcomeResponseDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_GET_VRR_OUTCOME", null, null)
    }

    /**
     * The GraphQL query is not read; the same offset-funds result comes back for any query.
     */
    override fun getHomeLoanExcessOffsetAccounts(query: GraphQLQueryDto): Single<HomeLoanExcessOffsetFundsDto> {
        return mockAssetManager.mockAsSingle(HomeLoanExcessOffsetFundsDto::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_GET_HOME_LOAN_EXCESS_OFFSET_ACCOUNTS", null, null)
    }

    /**
     * Completes or fails only as the loader decides for this path; the request DTO is ignored.
     */
    override fun dismissExcessOffsetFund(requestDto: DismissExcessOffsetFundDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_DISMISS_EXCESS_OFFSET_FUND")
    }

    /**
     * Account id and status are ignored, so the filtered overload does no filtering; it only reads
     * its own asset path.
     */
    override fun getPaymentMandates(accountId: String?, status: String?): Single<PaymentMandatesDtoWrapper> {
        return mockAssetManager.mockAsSingle(PaymentMandatesDtoWrapper::class.java,
            "$FOLDER_NAME_CHANNEL_API/$ASSET_FOLDER_GET_PAYMENT_MANDATES_FOR_ACCOUNT", null, null)
    }

    /**
     * FOLDER_NAME_CHANNEL_API is the shared first path segment; each ASSET_FOLDER value is the
     * second, giving e.g. "ChannelApi/submitVrr".
     */
    companion object {
        const val FOLDER_NAME_CHANNEL_API = "ChannelApi"
        /**
         * The private constants can be used only inside this class; the public ones let other code
         * build matching paths.
         */
        private const val ASSET_FOLDER_SUSPEND_PAYMENT_MANDATE = "suspendPaymentMandate"
        private const val ASSET_FOLDER_CANCEL_PAYMENT_MANDATE = "cancelPaymentMandate"
        const val ASSET_FOLDER_RESUME_PAYMENT_MANDATE = "resumePaymentMandate"
        const val ASSET_FOLDER_AUTHORISE_PAYMENT_MANDATE = "authorisePaymentMandate"
        const val ASSET_FOLDER_GET_VRR_ELIGIBILITY = "getVrrEligibility"
        const val ASSET_FOLDER_SUBMIT_VRR = "submitVrr"
        const val ASSET_FOLDER_GET_VRR_OUTCOME = "getVrrOutcome"
        private const val ASSET_FOLDER_DECLINE_PAYMENT_MANDATE = "declinePaymentMandate"
        private const val ASSET_FOLDER_AMEND_PAYMENT_MANDATE = "amendPaymentMandate"
        const val ASSET_FOLDER_GET_PAYMENT_MANDATE = "getPaymentMandate"
        const val ASSET_FOLDER_GET_PAYMENT_MANDATES = "getPaymentMandates"
        const val ASSET_FOLDER_GET_HOME_LOAN_EXCESS_OFFSET_ACCOUNTS = "getHomeLoanExcessOffsetAccounts"
        const val ASSET_FOLDER_DISMISS_EXCESS_OFFSET_FUND = "dismissExcessOffsetFund"
        const val ASSET_FOLDER_GET_PAYMENT_MANDATES_FOR_ACCOUNT = "getPaymentMandatesForAccount"
    }
}
