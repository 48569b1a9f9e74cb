/*
 * Declares the Retrofit endpoints for the onboarding and account-opening backend. Each returns an
 * RxJava Single or Completable that performs the HTTP call when subscribed. Several methods share
 * one URL and differ only in the DTO types they bind: the applications collection serves the
 * general, offset and term-deposit flows for create, patch and get, and the v2 open endpoint takes
 * either an update payload or an offset payload. The companion constants feed annotation
 * arguments, so they must stay compile-time constants. Query flags written into a path string are
 * sent on every call to that method.
 */
package com.valrevan.service.api

import com.valrevan.service.api.bos.model.BosEntitySearchPayLoadDto
import com.valrevan.service.api.bos.model.BosEntitySearchResponseDtoWrapper
import com.valrevan.service.api.bos.model.BosKYCCreateAppRequestPayLoadDto
import com.valrevan.service.api.bos.model.BosKYCCreateAppResponseDtoWrapper
import com.valrevan.service.api.bos.model.BosSkycIdResponseDtoWrapper
import com.valrevan.service.api.bos.model.ReferenceDataRequestDto
import com.valrevan.service.api.bos.model.ReferenceDataResponseDtoWrapper
import com.valrevan.service.api.ntb.model.AddJointApplicantDto
import com.valrevan.service.api.ntb.model.CheckPasswordDto
import com.valrevan.service.api.ntb.model.CheckPasswordResponseWrapperDto
import com.valrevan.service.api.ntb.model.CheckUsernameDto
import com.valrevan.service.api.ntb.model.CheckUsernameResponseWrapperDto
import com.valrevan.service.api.ntb.model.CreateNtbSessionDto
import com.valrevan.service.api.ntb.model.CreateNtbSessionResponseWrapperDto
import com.valrevan.service.api.ntb.model.DeleteApplicantWrapperDto
import com.valrevan.service.api.ntb.model.InvitationCodeDto
import com.valrevan.service.api.ntb.model.MatchPartyResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbApplicationListResponseDto
import com.valrevan.service.api.ntb.model.NtbApplicationResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbAuthCodeResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbCreateApplicationReqeustDto
import com.valrevan.service.api.ntb.model.NtbPartyDto
import com.valrevan.service.api.ntb.model.NtbPartyReadinessResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbRegisterPartyResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbSubmitApplicationResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbTokenResponseWrapperDto
import com.valrevan.service.api.ntb.model.NtbUpdateApplicationRequestDto
import com.valrevan.service.api.ntb.model.NtbUpdateApplicationResponseDto
import com.valrevan.service.api.ntb.model.NtbUserReadinessResponseWrapperDto
import com.valrevan.service.api.ntb.model.OpenAccountResponseWrapperDto
import com.valrevan.service.api.ntb.model.SendOtpSmsDto
import com.valrevan.service.api.ntb.model.SendOtpSmsResponseWrapperDto
import com.valrevan.service.api.ntb.model.ValidateOtpSmsDto
import com.valrevan.service.api.ntb.model.VerifyApplicationDto
import com.valrevan.service.api.ntb.model.VerifyPartyResponseWrapperDto
import com.valrevan.service.api.offers.model.OpenOffsetResponseDto
import com.valrevan.service.api.offset.model.EligibleAccountsDtoWrapper
import com.valrevan.service.api.offset.model.EligibleJointAccountHoldersDtoWrapperV2
import com.valrevan.service.api.offset.model.OffsetApplicationRequestPayloadDto
import com.valrevan.service.api.offset.model.OffsetApplicationResponseDtoWrapper
import com.valrevan.service.api.offset.model.OffsetSubmitApplicationResponseDtoWrapper
import com.valrevan.service.api.offset.model.ProductOfferListDtoWrapperV2V3
import com.valrevan.service.api.termdeposit.model.SubmitTDApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.TDApplicationResponseWrapperDto
import com.valrevan.service.api.termdeposit.model.TDCreateApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TDUpdateApplicationRequestDto

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NewToBankAPI {
    /**
     * Sends the map entries as application/x-www-form-urlencoded fields instead of a JSON body,
     * posting to the path held in API_PATH_AUTH_TOKEN.
     */
    @FormUrlEncoded
    @POST(API_PATH_AUTH_TOKEN)
    fun authorizeUser(@FieldMap queryMap: Map<String, String>): Single<NtbTokenResponseWrapperDto>

    /**
     * Returns the same token wrapper type as authorizeUser, so both calls yield the same response
     * shape.
     */
    @POST("api/v1/ntb/identity/invitation/join")
    fun joinInvitation(@Body invitationCodeDto: InvitationCodeDto): Single<NtbTokenResponseWrapperDto>

    /**
     * validateOtpSms and verifyApplication both answer with the auth-code wrapper type, though
     * they post different request DTOs to different routes.
     */
    @POST("api/v1/ntb/identity/otp/validate")
    fun validateOtpSms(@Body validateOtpSmsDto: ValidateOtpSmsDto): Single<NtbAuthCodeResponseWrapperDto>

    @POST("api/v1/ntb/identity/otp/sms")
    fun sendOtpSms(@Body sendOtpSmsDto: SendOtpSmsDto): Single<SendOtpSmsResponseWrapperDto>

    @POST("api/v1/ntb/identity/session")
    fun createNtbSession(@Body createNtbSessionDto: CreateNtbSessionDto): Single<CreateNtbSessionResponseWrapperDto>

    @POST("api/v1/ntb/identity/password/check")
    fun checkPassword(@Body checkPasswordDto: CheckPasswordDto): Single<CheckPasswordResponseWrapperDto>

    @POST("api/v1/ntb/register/application/verify")
    fun verifyApplication(@Body verifyApplicationDto: VerifyApplicationDto): Single<NtbAuthCodeResponseWrapperDto>

    /**
     * The id is substituted into the path. The body defaults to a bare Any(), so callers can omit
     * it and the converter still writes an object body for the POST.
     */
    @POST("api/v1/ntb/register/application/{id}/submit")
    fun submitNtbApplication(@Path("id") applicationId: String, @Body body: Any = Any()): Single<NtbSubmitApplicationResponseWrapperDto>

    /**
     * registerParty, matchParty, verifyParty and getPartyReadiness all post the same NtbPartyDto
     * shape to different routes, so a change to that DTO reaches all four requests.
     */
    @POST("api/v1/ntb/register/party")
    fun registerParty(@Body partyDto: NtbPartyDto): Single<NtbRegisterPartyResponseWrapperDto>

    @POST("api/v1/ntb/identity/username/available")
    fun checkUsername(@Body body: CheckUsernameDto): Single<CheckUsernameResponseWrapperDto>

    /**
     * Shares its URL and HTTP method with createTDApplication. Only the request and response DTO
     * types differ, so the declared type, not the path, decides which shape is read back.
     */
    @POST("api/account-opening/v1/applications")
    fun createApplication(@Body body: NtbCreateApplicationReqeustDto): Single<NtbApplicationResponseWrapperDto>

    /**
     * Posts to the same v2 open URL as openOffsetAccountV2 and binds the same response wrapper.
     * The two methods differ only in the request body type.
     */
    @POST("api/account-opening/v2/open")
    fun openApplicationV2(@Body body: NtbUpdateApplicationRequestDto): Single<OpenAccountResponseWrapperDto>

    /**
     * The v1 open call declares a nullable result type and a separate response DTO, unlike the v2
     * open calls, which share OpenAccountResponseWrapperDto.
     */
    @POST("api/account-opening/v1/open")
    fun openOffsetAccount(@Body applicationRequestObject: OffsetApplicationRequestPayloadDto): Single<OpenOffsetResponseDto?>

    @POST("api/account-opening/v2/open")
    fun openOffsetAccountV2(@Body applicationRequestObject: OffsetApplicationRequestPayloadDto): Single<OpenAccountResponseWrapperDto>

    @POST("api/user-onboarding/v1/parties/match")
    fun matchParty(@Body body: NtbPartyDto): Single<MatchPartyResponseWrapperDto>

    @POST("api/user-onboarding/v1/parties/verify")
    fun verifyParty(@Body body: NtbPartyDto): Single<VerifyPartyResponseWrapperDto>

    @POST("api/user-onboarding/v1/parties/readiness")
    fun getPartyReadiness(@Body body: NtbPartyDto): Single<NtbPartyReadinessResponseWrapperDto>

    @GET("api/user-onboarding/v1/user-readiness")
    fun getUserReadiness(): Single<NtbUserReadinessResponseWrapperDto>

    /**
     * As a Completable, any response body is discarded, so callers learn only whether the call
     * succeeded or failed. The application id fills the path.
     */
    @POST("api/account-opening/v1/applications/{id}/skyc/create-app")
    fun checkBusinessEligibility(
        @Path("id") applicationId: String,
        @Body body: BosKYCCreateAppRequestPayLoadDto
    ): Completable

    @POST("api/v1/skyc/search")
    fun searchBusinessEntities(@Body body: BosEntitySearchPayLoadDto): Single<BosEntitySearchResponseDtoWrapper>

    /**
     * The application id fills the path, while the skyc id travels separately as the skyc_id query
     * parameter.
     */
    @GET("api/account-opening/v1/applications/{id}/skyc/get-data")
    fun getCachedSkycData(
        @Path("id") applicationId: String,
        @Query("skyc_id") skycId: String
    ): Single<BosKYCCreateAppResponseDtoWrapper>

    @GET("api/account-opening/v1/applications")
    fun getApplications(): Single<NtbApplicationListResponseDto>

    /**
     * The applicant_details flag is fixed in the path string, so it is sent on every call.
     * getApplication and getTDApplication add applicant_status=true on the same route and differ
     * only in response type.
     */
    @GET("api/account-opening/v1/applications/{id}?applicant_details=true")
    fun getOffsetApplication(@Path("id") applicationId: String): Single<OffsetApplicationResponseDtoWrapper>

    @GET("api/account-opening/v1/applications/{id}?applicant_details=true&applicant_status=true")
    fun getApplication(@Path("id") applicationId: String): Single<NtbApplicationResponseWrapperDto>

    /**
     * patchOffsetApplication, updateApplication and updateTDApplication all PATCH this one route,
     * each with its own body and response types.
     */
    @PATCH("api/account-opening/v1/applications/{id}")
    fun patchOffsetApplication(@Path("id") applicationId: String, @Body body: OffsetApplicationRequestPayloadDto): Single<OffsetApplicationResponseDtoWrapper>

    /**
     * Retrofit writes the Boolean as update_ev=true or update_ev=false. The parameter name comes
     * from QUERY_UPDATE_EV.
     */
    @PATCH("api/account-opening/v1/applications/{id}")
    fun updateApplication(
        @Path("id") applicationId: String,
        @Body body: NtbUpdateApplicationRequestDto,
        @Query(QUERY_UPDATE_EV) update: Boolean
    ): Single<NtbUpdateApplicationResponseDto>

    /**
     * joint_type goes in the query string and the applicant data in the body. As a Completable,
     * this call never reads back the created applicant, unlike deleteJointApplicant, whose
     * response is parsed.
     */
    @POST("api/account-opening/v1/applications/{id}/applicants")
    fun addJointApplicant(
        @Path("id") applicationId: String,
        @Query("joint_type") jointType: String,
        @Body body: AddJointApplicantDto
    ): Completable

    /**
     * DELETE with no body; the applicant to remove is named only by the applicant_id query
     * parameter.
     */
    @DELETE("api/account-opening/v1/applications/{id}/applicants")
    fun deleteJointApplicant(@Path("id") applicationId: String, @Query("applicant_id") applicantId: String): Single<DeleteApplicantWrapperDto>

    /**
     * The four product-offer reads, eligibility and plain listing in both v2 and v3, map to one
     * wrapper type, so a field change in it affects every version.
     */
    @GET("api/product-offers/v2/eligibility")
    fun getProductOffersEligibilityV2(): Single<ProductOfferListDtoWrapperV2V3>

    @GET("api/product-offers/v3/eligibility")
    fun getProductOffersEligibilityV3(): Single<ProductOfferListDtoWrapperV2V3>

    @GET("api/product-offers/v2/")
    fun getProductOffersV2(): Single<ProductOfferListDtoWrapperV2V3>

    @GET("api/product-offers/v3/")
    fun getProductOffersV3(): Single<ProductOfferListDtoWrapperV2V3>

    /**
     * The query parameter named resource_id is filled from applicationId, and the result type is
     * nullable.
     */
    @GET("api/product-offers/v2/eligible-joint-holders")
    fun getEligibleJointHoldersV2(@Query("resource_id") applicationId: String, @Query("product_id") productId: String):
            Single<EligibleJointAccountHoldersDtoWrapperV2?>

    @GET("api/product-offers/v2/eligible-accounts")
    fun getEligibleAccounts(@Query("product_id") productId: String): Single<EligibleAccountsDtoWrapper?>

    @POST("api/account-opening/v1/applications")
    fun createTDApplication(@Body body: TDCreateApplicationRequestDto): Single<TDApplicationResponseWrapperDto>

    @PATCH("api/account-opening/v1/applications/{id}")
    fun updateTDApplication(@Path("id") applicationId: String, @Body body: TDUpdateApplicationRequestDto): Single<TDApplicationResponseWrapperDto>

    @GET("api/account-opening/v1/applications/{id}?applicant_details=true&applicant_status=true")
    fun getTDApplication(@Path("id") applicationId: String): Single<TDApplicationResponseWrapperDto>

    /**
     * version fills the path segment after account-opening, so passing "v1" targets
     * api/account-opening/v1/applications/{id}/submit. submitApplication uses the same template
     * with a different response type, and both default the body to Any().
     */
    @POST("api/account-opening/{version}/applications/{id}/submit")
    fun submitTDApplication(
        @Path("id") applicationId: String,
        @Path("version") version: String,
        @Body body: Any = Any()
    ):
            Single<SubmitTDApplicationResponseDto>

    @POST("api/digital-reference-data/reference-data/v1/retrieve")
    fun getReferenceData(@Body requestDto: ReferenceDataRequestDto): Single<ReferenceDataResponseDtoWrapper>

    @GET("api/account-opening/v1/applications/{id}/polling")
    fun getSkycId(@Path("id") applicationId: String): Single<BosSkycIdResponseDtoWrapper>

    @POST("api/account-opening/{version}/applications/{id}/submit")
    fun submitApplication(
        @Path("id") applicationId: String,
        @Path("version") version: String,
        @Body body: Any = Any()
    ): Single<OffsetSubmitApplicationResponseDtoWrapper>

    @GET("https://sit.ciam.gateway.example/iam/api/v2/mfa/otp")
    @Headers("", "")
    fun getOtpSms(@Query("id") applicationId: String): Single<String?>


    /**
     * Kept as const val because both values are used inside annotations, which accept only
     * compile-time constants.
     */
    companion object {
        const val API_PATH_AUTH_TOKEN = "mobile/int/api/channel/v2/oauth20/token"

        const val QUERY_UPDATE_EV = "update_ev"
    }
}
