/*
 * Implements the new-to-bank service by forwarding each call to NewToBankAPI (or, for term deposit
 * products, to ProductionApi) and then passing the resulting Rx stream through snitchToAnalytics
 * from the base class with a text label. Most methods first unwrap the API response with
 * toDataOrThrowable, so the caller gets the declared DTO type; a few return the API stream exactly
 * as received. Constructor values shape some requests: clientId goes into the token parameter
 * maps, and installId and deviceType overwrite fields in registerParty. Two flags pick the
 * offset-opening endpoint and the submission version string. All fields declared here are
 * read-only, so these methods depend on no call order among themselves.
 */
package com.valrevan.service.api.ntb

import analytics2.AnalyticsTracker
import app.rx.justSingle
import com.valrevan.service.api.BaseNewToBankService
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.bos.model.BosEntitySearchPayLoadDto
import com.valrevan.service.api.bos.model.BosEntitySearchResponseDataDto
import com.valrevan.service.api.bos.model.BosKYCCreateAppRequestPayLoadDto
import com.valrevan.service.api.bos.model.BosSKYCSearchResponseDto
import com.valrevan.service.api.bos.model.ReferenceDataRequestDto
import com.valrevan.service.api.bos.model.ReferenceDataResponseDto
import com.valrevan.service.api.bos.model.SkycIdDetailsDto
import com.valrevan.service.api.bos.model.toDataOrThrowable
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.ntb.exception.SecondApplicantNotMatchedException
import com.valrevan.service.api.ntb.model.AddJointApplicantDto
import com.valrevan.service.api.ntb.model.CheckPasswordDto
import com.valrevan.service.api.ntb.model.CheckPasswordResponseDto
import com.valrevan.service.api.ntb.model.CheckUsernameDto
import com.valrevan.service.api.ntb.model.CheckUsernameResponseDto
import com.valrevan.service.api.ntb.model.CreateNtbSessionDto
import com.valrevan.service.api.ntb.model.DeleteApplicantDto
import com.valrevan.service.api.ntb.model.InvitationCodeDto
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
import com.valrevan.service.api.ntb.model.SendOtpSmsDto
import com.valrevan.service.api.ntb.model.SendOtpSmsResponseDto
import com.valrevan.service.api.ntb.model.ValidateOtpSmsDto
import com.valrevan.service.api.ntb.model.VerifyApplicationDto
import com.valrevan.service.api.ntb.model.VerifyPartyResponseDto
import com.valrevan.service.api.ntb.model.toDataOrThrowable
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.offers.model.OpenOffsetResponseDto
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper
import com.valrevan.service.api.offers.model.toOpenOffsetResponseDto
import com.valrevan.service.api.offset.model.EligibleAccountsDto
import com.valrevan.service.api.offset.model.OffsetApplicationRequestPayloadDto
import com.valrevan.service.api.offset.model.OffsetSubmitApplicationResponseDto
import com.valrevan.service.api.offset.model.OpeningAccountApplicationResponseDto
import com.valrevan.service.api.offset.model.toDataOrThrowable
import com.valrevan.service.api.termdeposit.model.SubmitTDApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.TDApplicationResponseDto
import com.valrevan.service.api.termdeposit.model.TDCreateApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TDUpdateApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto
import com.valrevan.service.api.termdeposit.model.toDataOrThrowable
import io.reactivex.Completable
import io.reactivex.Single
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

/**
 * Implemenation of the [NewToBankService].
 */
class NewToBankServiceImpl(private val newToBankAPI: NewToBankAPI,
                           private val productionApi: ProductionApi,
                           private val clientId: String,
                           private val installId: String,
                           private val deviceType: String,
                           private val isOneClickSavingsEnabled: Boolean,
                           private val isFatcaCrsEnabled: Boolean,
                           analytics: AnalyticsTracker) : BaseNewToBankService(newToBankAPI, analytics), NewToBankService {

    /**
     * Keys and values for the token request maps built by buildParamsRefreshToken and
     * buildParamsUpliftToken, plus the status code that verifyApplication checks.
     * TOKEN_PARAM_CLIENT_CODE is sent under the key "client_id". The refresh-token key and the
     * refresh operation value are the same text.
     */
    companion object {
        const val TOKEN_PARAM_AUTH_CODE = "auth_code"
        const val TOKEN_PARAM_CLIENT_CODE = "client_id"
        const val TOKEN_PARAM_GRANT_TYPE = "grant_type"
        const val TOKEN_PARAM_REFRESH_TOKEN = "refresh_token"
        const val TOKEN_PARAM_OPERATION = "operation"
        const val TOKEN_OPERATION_REFRESH_TOKEN = "refresh_token"
        const val TOKEN_OPERATION_CHANGE_SCOPE = "change_scope"
        /**
         * verifyApplication treats a BusinessMacServiceThrowable carrying this status as the
         * entered names not matching the application.
         */
        const val HTTP_STATUS_CODE_SECOND_APPLICANT_NOT_MATCHED = 404
    }

    override fun addJointApplicant(applicationId: String, jointType: String,
                                   addJointApplicantDto: AddJointApplicantDto): Completable {
        // The API returns a Completable, so there is no body to unwrap and only completion or an
        // error reaches the caller.
        return newToBankAPI.addJointApplicant(applicationId, jointType, addJointApplicantDto)
                .snitchToAnalytics("addJointApplicant")
    }

    override fun checkBusinessEligibility(applicationId: String,
                                          bosKYCCreateAppRequestPayLoadDto: BosKYCCreateAppRequestPayLoadDto)
            : Completable {
        // Like addJointApplicant, this is a Completable: the eligibility outcome is signalled only
        // by completing or failing.
        return newToBankAPI.checkBusinessEligibility(applicationId, bosKYCCreateAppRequestPayLoadDto)
                .snitchToAnalytics("checkBusinessEligibility")
    }

    override fun checkPassword(password: String): Single<CheckPasswordResponseDto> {
        // The raw password is wrapped in CheckPasswordDto as the request body, and
        // toDataOrThrowable turns the reply into CheckPasswordResponseDto.
        return newToBankAPI.checkPassword(CheckPasswordDto(password))
                .toDataOrThrowable()
                .snitchToAnalytics("checkPassword")
    }

    override fun checkUsername(username: String): Single<CheckUsernameResponseDto> {
        // The analytics label is spelled "checkUserName", which differs in case from the method
        // name; use that spelling when looking for this call's label.
        return newToBankAPI.checkUsername(CheckUsernameDto(username))
                .toDataOrThrowable()
                .snitchToAnalytics("checkUserName")
    }

    override fun createApplication(application: NtbCreateApplicationReqeustDto)
            : Single<NtbApplicationResponseDto> {
        return newToBankAPI.createApplication(application)
                .toDataOrThrowable()
                .snitchToAnalytics("createApplication")
    }

    override fun createNtbSession(username: String, password: String)
            : Single<Optional<NtbAuthorizationDto>> {
        // The as? cast yields null when data is null or its content is not an NtbAuthorizationDto,
        // and toOptional turns that null into an empty Optional rather than an error. A failure of
        // the request itself still fails the Single.
        return newToBankAPI.createNtbSession(CreateNtbSessionDto(username, password))
                .map {
                    (it.data?.content() as? NtbAuthorizationDto).toOptional()
                }
                .snitchToAnalytics("createNtbSession")
    }

    override fun createTDApplication(application: TDCreateApplicationRequestDto)
            : Single<TDApplicationResponseDto> {
        return newToBankAPI.createTDApplication(application)
                .toDataOrThrowable()
                .snitchToAnalytics("createTDApplication")
    }

    override fun deleteJointApplicant(applicationId: String, applicantId: String)
            : Single<DeleteApplicantDto> {
        return newToBankAPI.deleteJointApplicant(applicationId, applicantId)
                .toDataOrThrowable()
                .snitchToAnalytics("deleteJointApplicant")
    }

    override fun getApplication(applicationId: String)
            : Single<NtbApplicationResponseDto> {
        return newToBankAPI.getApplication(applicationId)
                .toDataOrThrowable()
                .snitchToAnalytics("getApplication")
    }

    override fun getApplications()
            : Single<NtbApplicationListResponseDto> {
        // No toDataOrThrowable here: the API stream already has the return type and is passed on
        // as received.
        return newToBankAPI.getApplications().snitchToAnalytics("getApplications")
    }

    override fun getCachedSkycData(applicationId: String, skycId: String)
            : Single<BosSKYCSearchResponseDto> {
        // Named arguments keep the two String ids from being swapped, since both parameters have
        // the same type.
        return newToBankAPI.getCachedSkycData(applicationId = applicationId, skycId = skycId)
                .toDataOrThrowable()
                .snitchToAnalytics("getCachedSkycData")
    }

    override fun getEligibleAccounts(productId: String)
            : Single<EligibleAccountsDto> {
        return newToBankAPI.getEligibleAccounts(productId)
                .toDataOrThrowable()
                .snitchToAnalytics("getEligibleAccounts")
    }

    override fun getJointAccountHoldersV2(applicationId: String, productId: String)
            : Single<EligibleJointAccountHoldersDto> {
        // The API method is named getEligibleJointHoldersV2, while this method and its label use
        // getJointAccountHoldersV2.
        return newToBankAPI.getEligibleJointHoldersV2(applicationId, productId)
                .toDataOrThrowable()
                .snitchToAnalytics("getJointAccountHoldersV2")
    }

    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        // Builds a new MacServiceThrowable from the status code, error type, URL and message of
        // the given one.
        return MacServiceThrowable(macServiceThrowableOld.httpStatusCode,
                macServiceThrowableOld.errorType,
                macServiceThrowableOld.url,
                macServiceThrowableOld.message)
    }

    override fun getOffsetApplication(applicationId: String)
            : Single<OpeningAccountApplicationResponseDto> {
        return newToBankAPI.getOffsetApplication(applicationId)
                .toDataOrThrowable()
                .snitchToAnalytics("getOffsetApplication")
    }

    override fun getOtpSms(mobile: String): Single<String> {
        // The API result is cast to Single<String> without unwrapping, so the emitted value is
        // whatever that call produces, typed as a String.
        return (newToBankAPI.getOtpSms(mobile) as Single<String>).snitchToAnalytics("getOtpSms")
    }

    override fun getPartyReadiness(ntbPartyDto: NtbPartyDto)
            : Single<NtbPartyReadinessDto> {
        return newToBankAPI.getPartyReadiness(ntbPartyDto)
                .toDataOrThrowable()
                .snitchToAnalytics("getPartyReadiness")
    }

    override fun getProductOffersEligibilityV2(): Single<ProductOfferListDtoWrapper> {
        return newToBankAPI.getProductOffersEligibilityV2()
                .toDataOrThrowable()
                .snitchToAnalytics("getProductOffersEligibilityV2")
    }

    override fun getProductOffersEligibilityV3(): Single<ProductOfferListDtoWrapper> {
        return newToBankAPI.getProductOffersEligibilityV3()
                .toDataOrThrowable()
                .snitchToAnalytics("getProductOffersEligibilityV3")
    }

    override fun getProductOffersV2(): Single<ProductOfferListDtoWrapper> {
        return newToBankAPI.getProductOffersV2()
                .toDataOrThrowable()
                .snitchToAnalytics("getProductOffersV2")
    }

    override fun getProductOffersV3(): Single<ProductOfferListDtoWrapper> {
        return newToBankAPI.getProductOffersV3()
                .toDataOrThrowable()
                .snitchToAnalytics("getProductOffersV3")
    }

    override fun getReferenceData(referenceDataRequestDto: ReferenceDataRequestDto)
            : Single<ReferenceDataResponseDto> {
        return newToBankAPI.getReferenceData(referenceDataRequestDto)
                .toDataOrThrowable()
                .snitchToAnalytics("getReferenceData")
    }

    override fun getSkycId(applicationId: String)
            : Single<SkycIdDetailsDto> {
        return newToBankAPI.getSkycId(applicationId)
                .toDataOrThrowable()
                .snitchToAnalytics("getSkycId")
    }

    override fun getTDApplication(applicationId: String)
            : Single<TDApplicationResponseDto> {
        return newToBankAPI.getTDApplication(applicationId)
                .toDataOrThrowable()
                .snitchToAnalytics("getTDApplication")
    }

    override fun getTermDepositProduct(productId: String,customHeaderValue: String): Single<TermDepositProductResponseDto> {
        // This is the only call routed to productionApi. customHeaderValue is passed straight
        // through, and the response is returned without unwrapping.
        return productionApi.getTermDepositProduct(productId,customHeaderValue)
                .snitchToAnalytics("getTermDepositProduct")
    }

    override fun getUserReadiness(): Single<NtbUserReadinessDto> {
        return newToBankAPI.getUserReadiness()
                .toDataOrThrowable()
                .snitchToAnalytics("getUserReadiness")
    }

    override fun joinInvitation(invitationCode: String)
            : Single<NtbTokenResponseDto> {
        return newToBankAPI.joinInvitation(InvitationCodeDto(invitationCode))
                .toDataOrThrowable()
                .snitchToAnalytics("joinInvitation")
    }

    /**
     * The [isPrimary] is optional.
     */
    override fun matchParty(ntbPersonalInfoDto: NtbPersonalInfoDto, isPrimary: Boolean?)
            : Single<MatchPartyResponseDto> {
        // isPrimary may be null; it is passed as the first NtbPartyDto constructor argument,
        // alongside the personal info.
        return newToBankAPI
                .matchParty(NtbPartyDto(isPrimary, ntbPersonalInfoDto))
                .toDataOrThrowable()
                .snitchToAnalytics("matchParty")
    }

    override fun openApplicationV2(application: NtbUpdateApplicationRequestDto): Single<OpenAccountResponseDto> {
        return newToBankAPI.openApplicationV2(application)
                .toDataOrThrowable()
                .snitchToAnalytics("openApplicationV2")
    }

    override fun openOffsetAccount(payloadDto: OffsetApplicationRequestPayloadDto)
            : Single<OpenOffsetResponseDto> {
        // The flag set at construction picks the endpoint. When true, the openOffsetAccountV2
        // reply is converted with toOpenOffsetResponseDto. When false, the openOffsetAccount
        // result is cast to Single<OpenOffsetResponseDto>. Both branches get the same
        // "openOffsetAccount" label, so the label alone does not show which endpoint ran.
        return if (isOneClickSavingsEnabled) {
            newToBankAPI.openOffsetAccountV2(payloadDto).map { it.toOpenOffsetResponseDto() }
        } else {
            newToBankAPI.openOffsetAccount(payloadDto) as Single<OpenOffsetResponseDto>
        }.snitchToAnalytics("openOffsetAccount")
    }

    override fun patchOffsetApplication(applicationId: String,
                                        payload: OffsetApplicationRequestPayloadDto)
            : Single<OpeningAccountApplicationResponseDto> {
        return newToBankAPI.patchOffsetApplication(applicationId, payload)
                .toDataOrThrowable()
                .snitchToAnalytics("patchOffsetApplication")
    }

    override fun refreshToken(refreshToken: String)
            : Single<NtbTokenResponseDto> {
        // Uses the same authorizeUser endpoint as upliftToken; only the parameter map differs,
        // built here from the stored clientId and the given refresh token.
        return newToBankAPI
                .authorizeUser(buildParamsRefreshToken(clientId, refreshToken))
                .toDataOrThrowable()
                .snitchToAnalytics("refreshToken")
    }

    override fun registerParty(ntbPartyDto: NtbPartyDto)
            : Single<NtbRegisterPartyResponseDto> {
        // installID and deviceType are replaced with the values this service was constructed with,
        // so whatever the caller set in those two fields is not sent.
        return newToBankAPI.registerParty(ntbPartyDto.copy(installID = installId,
                deviceType = deviceType))
                .toDataOrThrowable()
                .snitchToAnalytics("registerParty")
    }

    override fun searchBusinessEntities(bosEntitySearchPayLoadDto: BosEntitySearchPayLoadDto)
            : Single<BosEntitySearchResponseDataDto> {
        return newToBankAPI.searchBusinessEntities(bosEntitySearchPayLoadDto)
                .toDataOrThrowable()
                .snitchToAnalytics("searchBusinessEntities")
    }

    override fun sendOtpSms(mobile: String)
            : Single<SendOtpSmsResponseDto> {
        return newToBankAPI
                .sendOtpSms(SendOtpSmsDto(mobile))
                .toDataOrThrowable()
                .snitchToAnalytics("sendOtpSms")
    }

    override fun submitApplication(applicationId: String)
            : Single<OffsetSubmitApplicationResponseDto> {
        // For example, with isFatcaCrsEnabled true the call is submitApplication(id, "v2"), and
        // with it false the call is submitApplication(id, "v1"). The label stays
        // "submitApplicationV2" in both cases.
        val version = if (isFatcaCrsEnabled) "v2" else "v1"
        return newToBankAPI.submitApplication(applicationId, version)
                .toDataOrThrowable()
                .snitchToAnalytics("submitApplicationV2")
    }

    override fun submitNtbApplication(applicationId: String)
            : Single<NtbSubmitApplicationResponseDto> {
        return newToBankAPI.submitNtbApplication(applicationId)
                .toDataOrThrowable()
                .snitchToAnalytics("submitNtbApplication")
    }

    override fun submitTDApplication(applicationId: String)
            : Single<SubmitTDApplicationResponseDto> {
        // Same v1/v2 choice as submitApplication, but the response is returned without
        // toDataOrThrowable.
        val version = if (isFatcaCrsEnabled) "v2" else "v1"
        return newToBankAPI.submitTDApplication(applicationId, version)
                .snitchToAnalytics("submitTDApplication")
    }

    override fun updateApplication(applicationId: String,
                                   application: NtbUpdateApplicationRequestDto,
                                   validate: Boolean)
            : Single<NtbUpdateApplicationResponseDto> {
        // The validate flag is forwarded unchanged to the API, and the reply is returned without
        // unwrapping.
        return newToBankAPI.updateApplication(applicationId, application, validate)
                .snitchToAnalytics("updateApplication")
    }

    override fun updateTDApplication(applicationId: String,
                                     application: TDUpdateApplicationRequestDto)
            : Single<TDApplicationResponseDto> {
        // The analytics label here is "patchTDApplication", not the method name.
        return newToBankAPI.updateTDApplication(applicationId, application)
                .toDataOrThrowable()
                .snitchToAnalytics("patchTDApplication")
    }

    override fun upliftToken(authCode: String)
            : Single<NtbTokenResponseDto> {
        // Sends a change_scope request built from the stored clientId and the given auth code; the
        // refresh_token and grant_type entries are absent.
        return newToBankAPI
                .authorizeUser(buildParamsUpliftToken(clientId, authCode))
                .toDataOrThrowable()
                .snitchToAnalytics("upliftToken")
    }

    override fun validateOtp(mobile: String, challengeId: String, otpCode: String)
            : Single<Optional<NtbAuthCodeResponseDto>> {
        // Only the response's data field is kept, and a null data becomes an empty Optional
        // instead of an error, so callers must handle the empty case.
        return newToBankAPI
                .validateOtpSms(ValidateOtpSmsDto(mobile, challengeId, otpCode))
                .flatMap { it.data.toOptional().justSingle() }
                .snitchToAnalytics("validateOtp")
    }

    override fun verifyApplication(firstName: String, lastName: String)
            : Single<Optional<NtbAuthCodeResponseDto>> {
        // Same data-to-Optional handling as validateOtp, with a check for a name mismatch added on
        // the error path.
        return newToBankAPI
                .verifyApplication(VerifyApplicationDto(firstName, lastName))
                .flatMap { it.data.toOptional().justSingle() }
                .doOnError {
                    // Only a BusinessMacServiceThrowable with status 404 triggers the
                    // SecondApplicantNotMatchedException thrown in this error callback. Errors of
                    // any other type or status pass through this block without it throwing.
                    if (it is BusinessMacServiceThrowable
                            && it.httpStatusCode == HTTP_STATUS_CODE_SECOND_APPLICANT_NOT_MATCHED) {
                        throw SecondApplicantNotMatchedException("The names do not match with the application")
                    }
                }
                .snitchToAnalytics("verifyApplication")
    }

    override fun verifyParty(ntbPartyDto: NtbPartyDto)
            : Single<VerifyPartyResponseDto> {
        // The input is first reduced by getNtbPartyInfoForVerification, so only the personal,
        // residential, ID document and product sections are sent.
        return newToBankAPI.verifyParty(getNtbPartyInfoForVerification(ntbPartyDto))
                .toDataOrThrowable()
                .snitchToAnalytics("verifyParty")
    }

    /**
     * Produces four entries, with grant_type and operation both set to "refresh_token". For
     * example, clientId "c" and refreshToken "t" give {client_id=c, refresh_token=t,
     * grant_type=refresh_token, operation=refresh_token}.
     */
    private fun buildParamsRefreshToken(clientId: String, refreshToken: String): Map<String, String> {
        val map = HashMap<String, String>()
        map.put(TOKEN_PARAM_CLIENT_CODE, clientId)
        map.put(TOKEN_PARAM_REFRESH_TOKEN, refreshToken)
        map.put(TOKEN_PARAM_GRANT_TYPE, TOKEN_OPERATION_REFRESH_TOKEN)
        map.put(TOKEN_PARAM_OPERATION, TOKEN_OPERATION_REFRESH_TOKEN)
        return map
    }

    /**
     * Produces three entries and no grant_type. For example, clientId "c" and authCode "a" give
     * {client_id=c, auth_code=a, operation=change_scope}.
     */
    private fun buildParamsUpliftToken(clientId: String, authCode: String): Map<String, String> {
        val map = HashMap<String, String>()
        map.put(TOKEN_PARAM_CLIENT_CODE, clientId)
        map.put(TOKEN_PARAM_AUTH_CODE, authCode)
        map.put(TOKEN_PARAM_OPERATION, TOKEN_OPERATION_CHANGE_SCOPE)
        return map
    }

    /**
     * Keeps only the party details that [verifyParty] sends for verification.
     */
    private fun getNtbPartyInfoForVerification(ntbPartyDto: NtbPartyDto): NtbPartyDto {
        // Fields not named here, such as installID and deviceType, are not taken from the input;
        // they get whatever NtbPartyDto's constructor uses when they are omitted.
        return NtbPartyDto(ntbPersonalInfoDto = ntbPartyDto.ntbPersonalInfoDto,
                ntbResidentialDto = ntbPartyDto.ntbResidentialDto,
                ntbIdDocsDto = ntbPartyDto.ntbIdDocsDto,
                ntbProductDetailsDto = ntbPartyDto.ntbProductDetailsDto)
    }
}
