/*
 * Declares the asynchronous contract for a new-to-bank client: product offers, party registration
 * and matching, token handling, and the create, read, update and submit steps for general, term
 * deposit and offset applications, plus business lookups, joint applicants and OTP messages. Every
 * operation returns an RxJava Single or Completable, so results and failures reach callers as the
 * stream's success or error signal. A few responses are wrapped in ApiResponse, an alias of
 * koptional's Optional, which lets a Single succeed with an empty value. The companion object
 * holds one string request name per operation.
 */
package com.valrevan.service.api.ntb

import com.valrevan.service.api.bos.model.BosEntitySearchPayLoadDto
import com.valrevan.service.api.bos.model.BosEntitySearchResponseDataDto
import com.valrevan.service.api.bos.model.BosKYCCreateAppRequestPayLoadDto
import com.valrevan.service.api.bos.model.BosSKYCSearchResponseDto
import com.valrevan.service.api.bos.model.ReferenceDataRequestDto
import com.valrevan.service.api.bos.model.ReferenceDataResponseDto
import com.valrevan.service.api.bos.model.SkycIdDetailsDto
import com.valrevan.service.api.ntb.model.AddJointApplicantDto
import com.valrevan.service.api.ntb.model.CheckPasswordResponseDto
import com.valrevan.service.api.ntb.model.CheckUsernameResponseDto
import com.valrevan.service.api.ntb.model.DeleteApplicantDto
import com.valrevan.service.api.dravotro.model.MatchPartyResponseDto
import com.valrevan.service.api.ntb.model.NtbApplicationListResponseDto
import com.valrevan.service.api.ntb.model.NtbApplicationResponseDto
import com.valrevan.service.api.ntb.model.NtbAuthCodeResponseDto
import com.valrevan.service.api.ntb.model.NtbAuthorizationDto
import com.valrevan.service.api.ntb.model.NtbCreateApplicationReqeustDto
import com.valrevan.service.api.ntb.model.NtbPartyDto
import com.valrevan.service.api.ntb.model.NtbPartyReadinessDto
import com.valrevan.service.api.ntb.model.NtbPersonalInfoDto
import com.valrevan.service.api.ntb.model.NtbRegisterPartyResponseDto
import com.valrevan.service.api.ntb.model.NtbSubmitApplicationResponseDto
import com.valrevan.service.api.ntb.model.NtbTokenResponseDto
import com.valrevan.service.api.ntb.model.NtbUpdateApplicationRequestDto
import com.valrevan.service.api.ntb.model.NtbUpdateApplicationResponseDto
import com.valrevan.service.api.ntb.model.NtbUserReadinessDto
import com.valrevan.service.api.ntb.model.OpenAccountResponseDto
import com.valrevan.service.api.ntb.model.SendOtpSmsResponseDto
import com.valrevan.service.api.ntb.model.VerifyPartyResponseDto
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.offers.model.OpenOffsetResponseDto
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper
import com.valrevan.service.api.offset.model.EligibleAccountsDto
import com.valrevan.service.api.offset.model.OffsetApplicationRequestPayloadDto
import com.valrevan.service.api.offset.model.OffsetSubmitApplicationResponseDto
import com.valrevan.service.api.offset.model.OpeningAccountApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.SubmitTDApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.TDApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.TDCreateApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TDUpdateApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto
import io.reactivex.Completable
import io.reactivex.Single
import com.gojuno.koptional.Optional as ApiResponse

/**
 * Implementations must supply every method. The default argument values declared here
 * (isShortCode, retrieveProductDetail) also apply to overrides, because Kotlin does not let an
 * override redeclare them.
 */
interface NewToBankService {

    /**
     * Most constants are spelled like the method they sit beside, but a few differ.
     * REQUEST_SUBMIT_APPLICATION holds "submitApplicationV2" while the method is
     * submitApplication, REQUEST_PATCH_TD_APPLICATION goes with updateTDApplication, and
     * REQUEST_GET_OFFSET_ACCOUNT holds "getOffsetApplication". When tracing a request, search by
     * the constant's value rather than by the method name.
     */
    companion object {

        const val REQUEST_CHECK_USER_NAME = "checkUserName"
        const val REQUEST_CHECK_PASSWORD = "checkPassword"
        const val REQUEST_CREATE_NTB_SESSION = "createNtbSession"
        const val REQUEST_GET_PRODUCT_OFFERS_V3 =
            "getProductOffersV3"
        const val REQUEST_GET_PRODUCT_OFFERS_V2 = "getProductOffersV2"
        const val REQUEST_GET_PRODUCT_OFFERS_ELIGIBILITY_V2 = "getProductOffersEligibilityV2"
        const val REQUEST_GET_PRODUCT_OFFERS_ELIGIBILITY_V3 = "getProductOffersEligibilityV3"
        const val REQUEST_REGISTER_PARTY = "registerParty"
        const val REQUEST_VERIFY_PARTY = "verifyParty"
        const val REQUEST_MATCH_PARTY = "matchParty"
        const val REQUEST_REFRESH_TOKEN = "refreshToken"
        const val REQUEST_UPLIFT_TOKEN = "upliftToken"
        const val REQUEST_JOIN_INVITATION = "joinInvitation"
        const val REQUEST_GET_APPLICATIONS = "getApplications"
        const val REQUEST_GET_TERM_DEPOSIT_PRODUCT = "getTermDepositProduct"
        const val REQUEST_GET_APPLICATION = "getApplication"
        const val REQUEST_UPDATE_APPLICATION = "updateApplication"
        const val REQUEST_VERIFY_APPLICATION = "verifyApplication"
        const val REQUEST_VALIDATE_OTP = "validateOtp"
        const val REQUEST_CREATE_APPLICATION = "createApplication"
        const val REQUEST_SUBMIT_APPLICATION = "submitApplicationV2"
        const val REQUEST_POST_GET_CACHED_SKYC_DATA = "getCachedSkycData"
        const val REQUEST_POST_OPEN_APPLICATION_V2 = "openApplicationV2"
        const val REQUEST_POST_SEARCH_BUSINESS_ENTITIES = "searchBusinessEntities"
        const val REQUEST_POST_CHECK_BUSINESS_ELIGIBILITY = "checkBusinessEligibility"
        const val REQUEST_POST_GET_REFERENCE_DATA = "getReferenceData"
        const val REQUEST_POST_GET_SKYC_ID = "getSkycId"
        const val REQUEST_ADD_JOINT_APPLICANT = "addJointApplicant"
        const val REQUEST_DELETE_JOINT_APPLICANT = "deleteJointApplicant"
        const val REQUEST_GET_JOINT_ACCOUNT_HOLDERS_V2 = "getJointAccountHoldersV2"
        const val REQUEST_GET_PARTY_READINESS = "getPartyReadiness"
        const val REQUEST_GET_USER_READINESS = "getUserReadiness"
        const val REQUEST_CREATE_TD_APPLICATION = "createTDApplication"
        const val REQUEST_PATCH_TD_APPLICATION = "patchTDApplication"
        const val REQUEST_GET_TD_APPLICATION = "getTDApplication"
        const val REQUEST_SUBMIT_TD_APPLICATION = "submitTDApplication"
        const val REQUEST_GET_OFFSET_ACCOUNT = "getOffsetApplication"
        const val REQUEST_PATCH_OFFSET_ACCOUNT = "patchOffsetApplication"
        const val REQUEST_OPEN_OFFSET_ACCOUNT = "openOffsetAccount"
        const val REQUEST_GET_ELIGIBLE_ACCOUNTS = "getEligibleAccounts"
        const val REQUEST_GET_OTP_SMS = "getOtpSms"
        const val REQUEST_SEND_OTP_SMS = "sendOtpSms"
        const val REQUEST_SUBMIT_NTB_APPLICATION = "submitNtbApplication"
    }

    /**
     * The V2 and V3 offer calls and their eligibility variants all resolve to the same
     * ProductOfferListDtoWrapper type. Callers can therefore switch versions without changing how
     * they consume the result.
     */
    fun getProductOffersV2(): Single<ProductOfferListDtoWrapper>

    fun getProductOffersV3(): Single<ProductOfferListDtoWrapper>

    fun getProductOffersEligibilityV2(): Single<ProductOfferListDtoWrapper>

    fun getProductOffersEligibilityV3(): Single<ProductOfferListDtoWrapper>

    fun registerParty(ntbPartyReqDto: NtbPartyDto): Single<NtbRegisterPartyResponseDto>

    /**
     * isShortCode is nullable and defaults to null, so it has three states: true, false, or
     * omitted. A caller that passes nothing sends null, not false.
     */
    fun matchParty(
        matchPartyRequestDto: NtbPersonalInfoDto,
        isShortCode: Boolean? = null
    ): Single<MatchPartyResponseDto>

    fun verifyParty(verifyPartyResponseDto: NtbPartyDto): Single<VerifyPartyResponseDto>

    /**
     * refreshToken, upliftToken and joinInvitation all resolve to NtbTokenResponseDto, so one
     * piece of token-handling code can consume any of them.
     */
    fun refreshToken(authString: String): Single<NtbTokenResponseDto>

    fun upliftToken(authString: String): Single<NtbTokenResponseDto>

    fun joinInvitation(inviteCode: String): Single<NtbTokenResponseDto>

    fun getApplications(): Single<NtbApplicationListResponseDto>

    fun getTermDepositProduct(
        productId: String,
        accountTypeCode: String
    ): Single<TermDepositProductResponseDto>

    /**
     * getOffsetApplication and patchOffsetApplication share OpeningAccountApplicationResponseDto.
     * openOffsetAccount takes the same request payload type but returns a different response type.
     */
    fun getOffsetApplication(id: String): Single<OpeningAccountApplicationResponseDto>

    fun patchOffsetApplication(
        id: String,
        opeingAccountRequestDto: OffsetApplicationRequestPayloadDto
    ): Single<OpeningAccountApplicationResponseDto>

    fun openOffsetAccount(applicationRequestPayloadDto: OffsetApplicationRequestPayloadDto): Single<OpenOffsetResponseDto>

    fun getEligibleAccounts(id: String): Single<EligibleAccountsDto>

    fun getApplication(id: String): Single<NtbApplicationResponseDto>

    /**
     * retrieveProductDetail defaults to false, so a call that passes only id and dto does not ask
     * for product detail.
     */
    fun updateApplication(
        id: String,
        dto: NtbUpdateApplicationRequestDto,
        retrieveProductDetail: Boolean = false
    ): Single<NtbUpdateApplicationResponseDto>

    /**
     * verifyApplication, validateOtp and createNtbSession wrap their payload in ApiResponse. An
     * RxJava 2 Single cannot emit null, so an absent result arrives as None, and subscribers must
     * unwrap it and handle the empty case.
     */
    fun verifyApplication(
        phonenumberMatchcode: String,
        authString: String
    ): Single<ApiResponse<NtbAuthCodeResponseDto>>

    fun validateOtp(
        otp: String,
        authString: String,
        requestId: String
    ): Single<ApiResponse<NtbAuthCodeResponseDto>>

    fun sendOtpSms(country: String): Single<SendOtpSmsResponseDto>

    fun createApplication(dto: NtbCreateApplicationReqeustDto): Single<NtbApplicationResponseDto>

    /**
     * submitApplication and submitNtbApplication take their payload as a plain String. This
     * differs from the create and update calls, which take typed DTOs.
     */
    fun submitApplication(applicationRequestPayLoadDto: String): Single<OffsetSubmitApplicationResponseDto>

    fun createNtbSession(
        username: String,
        authString: String
    ): Single<ApiResponse<NtbAuthorizationDto>>

    fun openApplicationV2(dto: NtbUpdateApplicationRequestDto): Single<OpenAccountResponseDto>

    fun searchBusinessEntities(
        reqDto: BosEntitySearchPayLoadDto
    ): Single<BosEntitySearchResponseDataDto>

    /**
     * checkBusinessEligibility and addJointApplicant return Completable, so success carries no
     * body. Only completion or an error reports the outcome.
     */
    fun checkBusinessEligibility(
        businessId: String,
        createAppRequestPayLoadDto: BosKYCCreateAppRequestPayLoadDto
    ): Completable

    fun getReferenceData(dto: ReferenceDataRequestDto): Single<ReferenceDataResponseDto>

    fun getCachedSkycData(
        reqDto: String,
        authString: String
    ): Single<BosSKYCSearchResponseDto>

    fun getSkycId(reqDto: String): Single<SkycIdDetailsDto>

    fun addJointApplicant(
        establishmentId: String,
        partyId: String,
        applicantDto: AddJointApplicantDto
    ): Completable

    /**
     * deleteJointApplicant and getJointAccountHoldersV2 are keyed by the same establishmentId and
     * partyId pair that addJointApplicant uses.
     */
    fun deleteJointApplicant(
        establishmentId: String,
        partyId: String
    ): Single<DeleteApplicantDto>

    fun getJointAccountHoldersV2(
        establishmentId: String,
        partyId: String
    ): Single<EligibleJointAccountHoldersDto>

    /**
     * getPartyReadiness takes a whole NtbPartyDto under the name partyId. getUserReadiness takes
     * no argument at all.
     */
    fun getPartyReadiness(partyId: NtbPartyDto): Single<NtbPartyReadinessDto>

    fun getUserReadiness(): Single<NtbUserReadinessDto>

    /**
     * createTDApplication, getTDApplication and updateTDApplication all return
     * TDApplicationResponseDto. submitTDApplication needs only the applicationId and returns its
     * own response type.
     */
    fun createTDApplication(dto: TDCreateApplicationRequestDto): Single<TDApplicationResponseDto>

    fun getTDApplication(applicationId: String): Single<TDApplicationResponseDto>

    fun updateTDApplication(
        id: String,
        dto: TDUpdateApplicationRequestDto
    ): Single<TDApplicationResponseDto>

    fun submitTDApplication(applicationId: String): Single<SubmitTDApplicationResponseDto>

    /**
     * getOtpSms emits a bare String keyed by establishmentId. sendOtpSms, by contrast, takes a
     * country and returns a typed SendOtpSmsResponseDto.
     */
    fun getOtpSms(establishmentId: String): Single<String>

    fun submitNtbApplication(applicationRequestPayLoad: String): Single<NtbSubmitApplicationResponseDto>

    /**
     * checkPassword and checkUsername each take one raw String and return their own dedicated
     * response DTO.
     */
    fun checkPassword(password: String): Single<CheckPasswordResponseDto>

    fun checkUsername(username: String): Single<CheckUsernameResponseDto>
}
