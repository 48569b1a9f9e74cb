/*
 * Answers every NewToBankAPI call from mock assets by passing MockAssetLoader a response class and
 * a path under the NewToBankApi folder. Each override builds that path from
 * FOLDER_NAME_NEW_TO_BANK_API, a slash and one ASSET_FOLDER constant, and returns the loader's
 * Single or Completable as it is, so callers get the same reactive types the interface declares.
 * Most overrides never read their arguments. Only getApplication, getReferenceData and
 * authorizeUser inspect their input, and they use it to choose which asset to load. The class
 * keeps no mutable state of its own.
 */
package com.valrevan.service.api.mock

import android.content.Context

import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.bos.model.BosEntitySearchPayLoadDto
import com.valrevan.service.api.bos.model.BosEntitySearchResponseDtoWrapper
import com.valrevan.service.api.bos.model.BosKYCCreateAppRequestPayLoadDto
import com.valrevan.service.api.bos.model.BosKYCCreateAppResponseDtoWrapper
import com.valrevan.service.api.bos.model.BosSkycIdResponseDtoWrapper
import com.valrevan.service.api.bos.model.ReferenceDataRequestDto
import com.valrevan.service.api.bos.model.ReferenceDataResponseDtoWrapper
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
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

import app.mock.MockAssetLoader

import io.reactivex.Completable
import io.reactivex.Single

class MockNewToBankApi @JvmOverloads constructor(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser = AutoValueRandomiser(),
    private val context: Context? = null
) : NewToBankAPI {

    /**
     * Folder names that form the asset paths once joined after FOLDER_NAME_NEW_TO_BANK_API with a
     * slash, for example NewToBankApi/getTdApplication. Some folders serve more than one method,
     * so renaming one changes what several methods read.
     */
    companion object {
        // folders
        const val FOLDER_NAME_NEW_TO_BANK_API = "NewToBankApi"
        // assets
        const val ASSET_FOLDER_ADD_JOINT_APPLICANT = "addJointApplicant"
        const val ASSET_FOLDER_CHECK_USERNAME = "checkUsername"
        const val ASSET_FOLDER_CHECK_PASSWORD = "checkPassword"
        /**
         * Shared by checkBusinessEligibility, which turns it into a Completable, and
         * getCachedSkycData, which parses it with the _private_company asset name.
         */
        const val ASSET_FOLDER_CHECK_BUSINESS_ELIGIBILITY = "checkBusinessEligibility"
        /**
         * Read by createApplication. Term deposit creation reads
         * ASSET_FOLDER_CREATE_TD_APPLICATION instead.
         */
        const val ASSET_FOLDER_CREATE_APPLICATION = "createApplication"
        const val ASSET_FOLDER_CREATE_TD_APPLICATION = "createTdApplication"
        const val ASSET_FOLDER_CREATE_NTB_SESSION = "createNtbSession"
        const val ASSET_FOLDER_DELETE_JOINT_APPLICANT = "deleteJointApplicant"
        /**
         * getApplication reads this folder with an asset name derived from the application id.
         */
        const val ASSET_FOLDER_GET_APPLICATION = "getApplication"
        const val ASSET_FOLDER_GET_APPLICATIONS = "getApplications"
        const val ASSET_FOLDER_GET_USER_READINESS = "getUserReadiness"
        const val ASSET_FOLDER_GET_PARTY_READINESS = "getPartyReadiness"
        const val ASSET_FOLDER_GET_SKYC_ID = "getSkycId"
        const val ASSET_FOLDER_GET_TD_APPLICATION = "getTdApplication"
        const val ASSET_FOLDER_GET_PRODUCT_OFFERS_V2 = "getProductOffersV2"
        const val ASSET_FOLDER_GET_PRODUCT_OFFERS_V3 = "getProductOffersV3"
        const val ASSET_FOLDER_GET_PRODUCT_OFFERS_ELIGIBILITY_V2 =
            "getProductOffersEligibilityV2"
        const val ASSET_FOLDER_GET_PRODUCT_OFFERS_ELIGIBILITY_V3 =
            "getProductOffersEligibilityV3"
        /**
         * getReferenceData reads this folder with an asset name made from an underscore and the
         * first requested list name.
         */
        const val ASSET_FOLDER_GET_REFERENCE_DATA = "getReferenceData"
        const val ASSET_FOLDER_GET_OFFSET = "getOffset"
        const val ASSET_FOLDER_JOIN_INVITATION = "joinInvitation"
        /**
         * Shared by openApplicationV2 and openOffsetAccountV2, which both parse it as
         * OpenAccountResponseWrapperDto.
         */
        const val ASSET_FOLDER_OPEN_APPLICATION_V2 = "openApplicationV2"
        const val ASSET_FOLDER_OPEN_OFFSET = "openOffset"
        const val ASSET_FOLDER_PATCH_OFFSET = "patchOffset"
        /**
         * Read by submitNtbApplication. submitApplication reads ASSET_FOLDER_SUBMIT_OFFSET
         * instead.
         */
        const val ASSET_FOLDER_SUBMIT_APPLICATION = "submitApplication"
        const val ASSET_FOLDER_SUBMIT_TD_APPLICATION = "submitTdApplication"
        const val ASSET_FOLDER_SUBMIT_OFFSET = "submitOffset"
        const val ASSET_FOLDER_MATCH_PARTY = "matchParty"
        const val ASSET_FOLDER_REGISTER_PARTY = "registerParty"
        const val ASSET_FOLDER_SEARCH_BUSINESS_ENTITIES = "searchBusinessEntities"
        const val ASSET_FOLDER_SEND_OTP_SMS = "sendOtpSms"
        const val ASSET_FOLDER_GET_OTP_SMS = "getOtpSms"
        /**
         * Reached only through authorizeUser, when the operation parameter is change_scope.
         */
        const val ASSET_FOLDER_UPLIFT_TOKEN = "upliftToken"
        /**
         * Reached only through authorizeUser, when the operation parameter is refresh_token.
         */
        const val ASSET_FOLDER_REFRESH_TOKEN = "refreshToken"
        const val ASSET_FOLDER_UPDATE_APPLICATION = "updateApplication"
        const val ASSET_FOLDER_UPDATE_TD_APPLICATION = "updateTdApplication"
        const val ASSET_FOLDER_VALIDATE_OTP_SMS = "validateOtpSms"
        const val ASSET_FOLDER_VERIFY_APPLICATION = "verifyApplication"
        const val ASSET_FOLDER_GET_ELIGIBLE_ACCOUNTS = "getEligibleAccounts"
        const val ASSET_FOLDER_GET_JOINT_ACCOUNT_HOLDERS_V2 = "getJointAccountHoldersV2"
        const val ASSET_FOLDER_VERIFY_PARTY = "verifyParty"
    }

    /**
     * The applicationId is not part of the path, so every id gets the same getTdApplication
     * response.
     */
    override fun getTDApplication(applicationId: String): Single<TDApplicationResponseWrapperDto> =
        mockAssetManager.mockAsSingle(
            TDApplicationResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_TD_APPLICATION"
        )

    override fun addJointApplicant(
        applicationId: String,
        jointType: String,
        addJointApplicantDto: AddJointApplicantDto
    ): Completable {
        // No response class is passed. The loader builds the Completable from the folder path
        // alone, so applicationId, jointType and the DTO have no effect on the result.
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_ADD_JOINT_APPLICANT")
    }

    override fun checkBusinessEligibility(
        applicationId: String,
        bosKYCCreateAppRequestPayLoadDto: BosKYCCreateAppRequestPayLoadDto
    ): Completable {
        // As with addJointApplicant, only the path reaches the loader. getCachedSkycData reads
        // this same folder but parses it into a typed response.
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CHECK_BUSINESS_ELIGIBILITY")
    }

    override fun checkPassword(checkPasswordDto: CheckPasswordDto): Single<CheckPasswordResponseWrapperDto> {
        // The result comes from the asset alone, so every password gets the same check response.
        return mockAssetManager.mockAsSingle(
            CheckPasswordResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CHECK_PASSWORD"
        )
    }

    override fun checkUsername(checkUsernameDto: CheckUsernameDto): Single<CheckUsernameResponseWrapperDto> {
        // As with checkPassword, every username gets the same response.
        return mockAssetManager.mockAsSingle(
            CheckUsernameResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CHECK_USERNAME"
        )
    }

    override fun createApplication(application: NtbCreateApplicationReqeustDto): Single<NtbApplicationResponseWrapperDto> {
        // The request DTO is not read, so each created application comes back as the same asset.
        return mockAssetManager.mockAsSingle(
            NtbApplicationResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CREATE_APPLICATION"
        )
    }

    override fun createTDApplication(application: TDCreateApplicationRequestDto): Single<TDApplicationResponseWrapperDto> {
        // Parses into the same TDApplicationResponseWrapperDto class as getTDApplication and
        // updateTDApplication, but from its own folder.
        return mockAssetManager.mockAsSingle(
            TDApplicationResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CREATE_TD_APPLICATION"
        )
    }

    override fun createNtbSession(createNtbSessionDto: CreateNtbSessionDto): Single<CreateNtbSessionResponseWrapperDto> {
        // Every session request gets the same session response.
        return mockAssetManager.mockAsSingle(
            CreateNtbSessionResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CREATE_NTB_SESSION"
        )
    }

    override fun deleteJointApplicant(
        applicationId: String,
        applicantId: String
    ): Single<DeleteApplicantWrapperDto> {
        // Both ids are ignored, so deleting any applicant returns the same wrapper.
        return mockAssetManager.mockAsSingle(
            DeleteApplicantWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_DELETE_JOINT_APPLICANT"
        )
    }

    override fun getApplication(applicationId: String): Single<NtbApplicationResponseWrapperDto> {
        // Maps the application id to an asset name. The literal "string" maps to null, so no asset
        // name reaches the loader. Three ids are rewritten: "bsa_private_company" becomes
        // "_australian_private_company", its _invite_existing variant gains the same prefix, and
        // "txn_pending" becomes "_txn_pending". Any other id, such as "abc123", is passed through
        // unchanged with no underscore added.
        val assetName = when (applicationId) {
            "string" -> null
            "bsa_private_company" -> "_australian_private_company"
            "bsa_private_company_invite_existing" -> "_australian_private_company_invite_existing"
            "txn_pending" -> "_txn_pending"
            else -> applicationId
        }
        // The mapped name is the third argument, so one folder can answer with different
        // applications depending on the id.
        return mockAssetManager.mockAsSingle(
            NtbApplicationResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_APPLICATION",
            assetName
        )
    }

    override fun getCachedSkycData(
        applicationId: String,
        skycId: String
    ): Single<BosKYCCreateAppResponseDtoWrapper> {
        // Both ids are ignored. The checkBusinessEligibility folder is read with the fixed
        // _private_company asset name and parsed as the KYC create-app response.
        return mockAssetManager.mockAsSingle(
            BosKYCCreateAppResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_CHECK_BUSINESS_ELIGIBILITY",
            "_private_company"
        )
    }

    override fun getApplications(): Single<NtbApplicationListResponseDto> {
        // Takes no arguments and always reads the same list asset.
        return mockAssetManager.mockAsSingle(
            NtbApplicationListResponseDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_APPLICATIONS"
        )
    }

    /**
     * The loader is given the non-null class, and the cast then changes the static type to the
     * nullable element type the interface declares. Generics are erased at runtime, so the cast
     * checks nothing about the element. productId is ignored.
     */
    override fun getEligibleAccounts(productId: String): Single<EligibleAccountsDtoWrapper?> =
        mockAssetManager.mockAsSingle(
            EligibleAccountsDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_ELIGIBLE_ACCOUNTS"
        ) as Single<EligibleAccountsDtoWrapper?>

    /**
     * Same nullable cast as getEligibleAccounts. Neither applicationId nor productId changes the
     * asset.
     */
    override fun getEligibleJointHoldersV2(
        applicationId: String,
        productId: String
    ): Single<EligibleJointAccountHoldersDtoWrapperV2?> =
        mockAssetManager.mockAsSingle(
            EligibleJointAccountHoldersDtoWrapperV2::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_JOINT_ACCOUNT_HOLDERS_V2"
        ) as Single<EligibleJointAccountHoldersDtoWrapperV2?>

    override fun getOffsetApplication(applicationId: String): Single<OffsetApplicationResponseDtoWrapper> {
        // Returns the same offset application for any id. patchOffsetApplication parses the same
        // class but from the patchOffset folder.
        return mockAssetManager.mockAsSingle(
            OffsetApplicationResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_OFFSET"
        )
    }

    override fun getOtpSms(request: String): Single<String?> {
        // The asset is parsed as a plain String, then cast to the nullable String the interface
        // declares. The request string is ignored.
        return mockAssetManager.mockAsSingle(
            String::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_OTP_SMS"
        ) as Single<String?>
    }

    override fun getSkycId(applicationId: String): Single<BosSkycIdResponseDtoWrapper> {
        // Every applicationId gets the same skyc id response.
        return mockAssetManager.mockAsSingle(
            BosSkycIdResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_SKYC_ID"
        )
    }

    override fun getUserReadiness(): Single<NtbUserReadinessResponseWrapperDto> {
        // Takes no arguments and always reads the same readiness asset.
        return mockAssetManager.mockAsSingle(
            NtbUserReadinessResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_USER_READINESS"
        )
    }

    override fun getPartyReadiness(ntbPartyDto: NtbPartyDto): Single<NtbPartyReadinessResponseWrapperDto> {
        // The party DTO is not read, so every party gets the same readiness response.
        return mockAssetManager.mockAsSingle(
            NtbPartyReadinessResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_PARTY_READINESS"
        )
    }

    override fun getProductOffersV2(): Single<ProductOfferListDtoWrapperV2V3> {
        // The V2 and V3 offer methods read separate folders but parse into the one
        // ProductOfferListDtoWrapperV2V3 class, so all four offer assets must fit that single
        // shape.
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapperV2V3::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_PRODUCT_OFFERS_V2"
        )
    }

    override fun getProductOffersV3(): Single<ProductOfferListDtoWrapperV2V3> {
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapperV2V3::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_PRODUCT_OFFERS_V3"
        )
    }

    override fun getProductOffersEligibilityV2(): Single<ProductOfferListDtoWrapperV2V3> {
        // The eligibility variant of the V2 offers, read from its own folder but parsed into the
        // same wrapper class.
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapperV2V3::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_PRODUCT_OFFERS_ELIGIBILITY_V2"
        )
    }

    override fun getProductOffersEligibilityV3(): Single<ProductOfferListDtoWrapperV2V3> {
        // The eligibility variant of the V3 offers, also parsed into the shared wrapper class.
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapperV2V3::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_PRODUCT_OFFERS_ELIGIBILITY_V3"
        )
    }

    override fun getReferenceData(referenceDataRequestDto: ReferenceDataRequestDto): Single<ReferenceDataResponseDtoWrapper> {
        // Only the first entry of referenceData is used: a listName of "countries" gives
        // "_countries", and later entries never matter. If referenceData is null or empty, or
        // listName is null, the safe calls yield null, which the string template renders as the
        // text null, giving "_null".
        val assetName = "_${referenceDataRequestDto.referenceData?.firstOrNull()?.listName}"
        return mockAssetManager.mockAsSingle(
            ReferenceDataResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_GET_REFERENCE_DATA",
            assetName
        )
    }

    override fun joinInvitation(invitationCodeDto: InvitationCodeDto): Single<NtbTokenResponseWrapperDto> {
       // Any invitation code gets the same token response.
       return mockAssetManager.mockAsSingle(
           NtbTokenResponseWrapperDto::class.java,
           "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_JOIN_INVITATION"
       )
    }

    override fun openApplicationV2(openAccountRequestDto: NtbUpdateApplicationRequestDto): Single<OpenAccountResponseWrapperDto> {
        // The request DTO is ignored. openOffsetAccountV2 returns this same folder parsed the same
        // way.
        return mockAssetManager.mockAsSingle(
            OpenAccountResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_OPEN_APPLICATION_V2"
        )
    }

    override fun openOffsetAccount(openOffsetAccountRequestDto: OffsetApplicationRequestPayloadDto): Single<OpenOffsetResponseDto?> {
        // Reads openOffset, unlike openOffsetAccountV2, and widens the result to the nullable
        // element type with an unchecked cast that is not checked at runtime.
        return mockAssetManager.mockAsSingle(
            OpenOffsetResponseDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_OPEN_OFFSET"
        ) as Single<OpenOffsetResponseDto?>
    }

    override fun openOffsetAccountV2(openOffsetAccountRequestDto: OffsetApplicationRequestPayloadDto): Single<OpenAccountResponseWrapperDto> {
        // The offset request is ignored, and the openApplicationV2 folder is reused, so this
        // returns the same response as openApplicationV2.
        return mockAssetManager.mockAsSingle(
            OpenAccountResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_OPEN_APPLICATION_V2"
        )
    }

    override fun patchOffsetApplication(
        applicationId: String,
        application: OffsetApplicationRequestPayloadDto
    ): Single<OffsetApplicationResponseDtoWrapper> {
        // Neither the id nor the payload changes the response, so every patch returns the same
        // offset application.
        return mockAssetManager.mockAsSingle(
            OffsetApplicationResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_PATCH_OFFSET"
        )
    }

    override fun submitApplication(
        applicationId: String,
        version: String,
        body: Any
    ): Single<OffsetSubmitApplicationResponseDtoWrapper> {
        // Reads the submitOffset folder and parses an offset submit response. applicationId,
        // version and the untyped body are all ignored.
        return mockAssetManager.mockAsSingle(
            OffsetSubmitApplicationResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_SUBMIT_OFFSET"
        )
    }

    override fun submitNtbApplication(
        applicationId: String,
        body: Any
    ): Single<NtbSubmitApplicationResponseWrapperDto> {
        // Reads the submitApplication folder. The body is typed Any and is not inspected.
        return mockAssetManager.mockAsSingle(
            NtbSubmitApplicationResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_SUBMIT_APPLICATION"
        )
    }

    override fun submitTDApplication(
        applicationId: String,
        version: String,
        body: Any
    ): Single<SubmitTDApplicationResponseDto> {
        // Like submitApplication, this ignores the id, version and body, but it reads the term
        // deposit submit folder.
        return mockAssetManager.mockAsSingle(
            SubmitTDApplicationResponseDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_SUBMIT_TD_APPLICATION"
        )
    }

    override fun matchParty(ntbPartyDto: NtbPartyDto): Single<MatchPartyResponseWrapperDto> {
        // The party DTO is ignored, so every party gets the same match result.
        return mockAssetManager.mockAsSingle(
            MatchPartyResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_MATCH_PARTY"
        )
    }

    override fun registerParty(ntbPartyDto: NtbPartyDto): Single<NtbRegisterPartyResponseWrapperDto> {
        // Every registration gets the same registered-party response.
        return mockAssetManager.mockAsSingle(
            NtbRegisterPartyResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_REGISTER_PARTY"
        )
    }

    override fun searchBusinessEntities(bosEntitySearchPayLoadDto: BosEntitySearchPayLoadDto): Single<BosEntitySearchResponseDtoWrapper> {
        // The search payload is ignored, so any query gets the same entity list.
        return mockAssetManager.mockAsSingle(
            BosEntitySearchResponseDtoWrapper::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_SEARCH_BUSINESS_ENTITIES"
        )
    }

    override fun sendOtpSms(sendOtpSmsDto: SendOtpSmsDto): Single<SendOtpSmsResponseWrapperDto> {
        // Every SMS request gets the same send response. getOtpSms reads a different folder.
        return mockAssetManager.mockAsSingle(
            SendOtpSmsResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_SEND_OTP_SMS"
        )
    }

    override fun authorizeUser(params: Map<String, String>): Single<NtbTokenResponseWrapperDto> {
        // Chooses a token folder from params["operation"]: "change_scope" reads upliftToken and
        // "refresh_token" reads refreshToken. No other key in the map is read.
        val assetName = when {
            // A missing operation key and an unrecognised value both throw MacServiceThrowable
            // from this method itself, before any Single exists. The caller therefore gets a
            // thrown exception rather than an onError signal.
            params.containsKey("operation") -> {
                when (params["operation"]) {
                    "change_scope" -> ASSET_FOLDER_UPLIFT_TOKEN
                    "refresh_token" -> ASSET_FOLDER_REFRESH_TOKEN
                    else -> throw MacServiceThrowable("Unknown token operation")
                }
            }
            else -> throw MacServiceThrowable("Unknown token operation")
        }
        // assetName here holds a folder constant rather than an asset name, so it forms the folder
        // part of the path and no third argument is passed.
        return mockAssetManager.mockAsSingle(
            NtbTokenResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$assetName"
        )
    }

    override fun updateApplication(
        applicationId: String,
        application: NtbUpdateApplicationRequestDto,
        isDraft: Boolean
    ): Single<NtbUpdateApplicationResponseDto> {
        // isDraft is not read, so drafts and final updates get the same response.
        return mockAssetManager.mockAsSingle(
            NtbUpdateApplicationResponseDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_UPDATE_APPLICATION"
        )
    }

    override fun updateTDApplication(
        applicationId: String,
        application: TDUpdateApplicationRequestDto
    ): Single<TDApplicationResponseWrapperDto> =
        mockAssetManager.mockAsSingle(
            TDApplicationResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_UPDATE_TD_APPLICATION"
        )

    override fun validateOtpSms(validateOtpSmsDto: ValidateOtpSmsDto): Single<NtbAuthCodeResponseWrapperDto> {
        // Any OTP code gets the same auth-code response.
        return mockAssetManager.mockAsSingle(
            NtbAuthCodeResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_VALIDATE_OTP_SMS"
        )
    }

    override fun verifyApplication(verifyApplicationDto: VerifyApplicationDto): Single<NtbAuthCodeResponseWrapperDto> {
        // Parses the same NtbAuthCodeResponseWrapperDto class as validateOtpSms, but from its own
        // verifyApplication folder.
        return mockAssetManager.mockAsSingle(
            NtbAuthCodeResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_VERIFY_APPLICATION"
        )
    }

    override fun verifyParty(ntbPartyDto: NtbPartyDto): Single<VerifyPartyResponseWrapperDto> {
        // The party DTO is ignored, so every verification returns the same result.
        return mockAssetManager.mockAsSingle(
            VerifyPartyResponseWrapperDto::class.java,
            "$FOLDER_NAME_NEW_TO_BANK_API/$ASSET_FOLDER_VERIFY_PARTY"
        )
    }
}
