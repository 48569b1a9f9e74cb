/*
 * Retrofit interface that declares the HTTP calls for payment mandates (fetching, then amending,
 * cancelling, suspending, resuming, declining and authorising them), home loan excess offset
 * funds, VRR submission, eligibility and outcome, and a preferences update. Each call returns an
 * RxJava Single or Completable, so with Retrofit's RxJava adapter no request is sent until the
 * caller subscribes. Response bodies are parsed straight into the wrapper models named in each
 * return type.
 */
package com.valrevan.service.api

import com.valrevan.service.api.homeloan.model.DismissExcessOffsetFundDto
import com.valrevan.service.api.homeloan.model.HomeLoanExcessOffsetFundsDto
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

import retrofit2.http.PATCH

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelServicesV2API {

    @GET("/api/channel/micro/npp/v1/payment-mandate/{mandate_id}")
    fun getPaymentMandate(
        @Path("mandate_id") mandateId: String?
    ): Single<PaymentMandateDtoWrapper>

    /**
     * The parameter named mandateId fills the account_id path segment. Retrofit omits a null
     * status query and throws on a null path value.
     */
    @GET("/api/channel/micro/npp/v1/payment-mandates/{account_id}")
    fun getPaymentMandates(
        @Path("account_id") mandateId: String?,
        @Query("status") status: String?
    ): Single<PaymentMandatesDtoWrapper>

    /**
     * This overload sends no account segment and no status filter.
     */
    @GET("/api/channel/micro/npp/v1/payment-mandates")
    fun getPaymentMandates(): Single<PaymentMandatesDtoWrapper>

    /**
     * This call and the next post to the same payto-amend path. Only the request body type tells
     * them apart.
     */
    @POST("/api/intent/v1/type/payto-amend")
    fun amendAccountPaymentMandate(
        @Body request: PayToAmendAccountRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    @POST("/api/intent/v1/type/payto-amend")
    fun amendPayIdPaymentMandate(
        @Body request: PayToAmendPayIdRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    /**
     * Cancel, suspend and resume share PayToChangeRequestDto and differ only in the intent path.
     */
    @POST("/api/intent/v1/type/payto-cancel")
    fun cancelPaymentMandate(
        @Body request: PayToChangeRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    @POST("/api/intent/v1/type/payto-suspend")
    fun suspendPaymentMandate(
        @Body request: PayToChangeRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    @POST("/api/intent/v1/type/payto-resume")
    fun resumePaymentMandate(
        @Body request: PayToChangeRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    @POST("/api/intent/v1/type/payto-decline")
    fun declinePaymentMandate(
        @Body request: PayToChangeMfaRequiredRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    /**
     * This takes the same MFA-required body as decline, and also sends two headers. Retrofit
     * leaves out any header whose value is null.
     */
    @POST("/api/intent/v1/type/payto-authorise")
    fun authorisePaymentMandate(
        @Header("ch-device-info") deviceInfo: String?,
        @Header("mgl-mbcs-id") mbcsId: String?,
        @Body changeRequest: PayToChangeMfaRequiredRequestDto
    ): Single<PayToChangeResponseDtoWrapper>

    /**
     * This is a generic GraphQL endpoint. The query text and variables in the request decide what
     * is returned, yet the result is always parsed as HomeLoanExcessOffsetFundsDto.
     */
    @POST("/api/omni/account/graphql")
    fun getHomeLoanExcessOffsetAccounts(
        @Body request: GraphQLQueryDto
    ): Single<HomeLoanExcessOffsetFundsDto>

    /**
     * Unlike the payto intents, this one posts under the v2 intent path.
     */
    @POST("/api/intent/v2/type/vrr-submit")
    fun submitVrr(
        @Header("ch-device-info") deviceInfo: String?,
        @Body request: VrrSubmitRequestDto
    ): Single<VrrSubmitResponseDtoWrapper>

    /**
     * The resource id is non-null here, unlike the mandate ids above.
     */
    @GET("/api/account-management/vrr/v1/eligibility/{resource_id}")
    fun getVrrEligibility(
        @Path("resource_id") resourceId: String
    ): Single<VrrEligibilityResponseDtoWrapper>

    @GET("/api/account-management/vrr/v1/reprice/{reprice_id}")
    fun getVrrOutcome(
        @Path("reprice_id") repriceId: String
    ): Single<VrrOutcomeResponseDtoWrapper>

    /**
     * Completable ignores any response body and reports only success or failure.
     */
    @PATCH("/api/user-profile/v1/preferences")
    fun dismissExcessOffsetFund(
        @Body request: DismissExcessOffsetFundDto
    ): Completable
}
