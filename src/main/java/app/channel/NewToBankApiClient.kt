/*
 * Implements NewToBankAPI by forwarding each call to a Retrofit-generated NewToBankAPI aimed at
 * the environment's new-to-bank endpoint. buildRetrofitApi assembles the HTTP client, the Gson
 * instance and the Rx error-converting call adapter. createApi uses it with the session header,
 * network activity and client id interceptors to supply the api that the ApiProvider base exposes.
 * sendOtpSms goes through otpApi instead, which is built lazily and also carries the optional
 * extra interceptor. getOtpSms is answered locally with no request, and the lazy otpApi is the
 * only state this class sets up itself.
 */
package app.channel

import app.environment.AppEnvironment
import errors.ErrorResponseConverter
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import app.featureflag.UseSslProvider
import akamai.AkamaiInterceptor
import analytics2.AnalyticsTracker
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.bos.model.BosEntitySearchPayLoadDto
import com.valrevan.service.api.bos.model.BosKYCCreateAppRequestPayLoadDto
import com.valrevan.service.api.bos.model.ReferenceDataRequestDto
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.ntb.model.AddJointApplicantDto
import com.valrevan.service.api.ntb.model.CheckPasswordDto
import com.valrevan.service.api.ntb.model.CheckUsernameDto
import com.valrevan.service.api.ntb.model.CreateNtbSessionDto
import com.valrevan.service.api.ntb.model.InvitationCodeDto
import com.valrevan.service.api.ntb.model.NtbCreateApplicationReqeustDto
import com.valrevan.service.api.ntb.model.NtbPartyDto
import com.valrevan.service.api.ntb.model.NtbUpdateApplicationRequestDto
import com.valrevan.service.api.ntb.model.SendOtpSmsDto
import com.valrevan.service.api.ntb.model.ValidateOtpSmsDto
import com.valrevan.service.api.ntb.model.VerifyApplicationDto
import com.valrevan.service.api.offset.model.OffsetApplicationRequestPayloadDto
import com.valrevan.service.api.termdeposit.model.TDCreateApplicationRequestDto
import com.valrevan.service.api.termdeposit.model.TDUpdateApplicationRequestDto
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * NewToBankAPI that forwards every call to the api from api. The one exception is
 * sendOtpSms, which may go through a separately built api carrying the extra interceptor.
 */
class NewToBankApiClient(
    private val environment: AppEnvironment,
    private val timeout: Long,
    private val requestInterceptor: SessionHeaderInterceptor,
    private val serializer: Serializer,
    private val errorConverter: ErrorResponseConverter,
    private val sslModel: UseSslProvider,
    private val secure: Boolean,
    private val networkActivitiesInterceptor: NetworkActivityInterceptor,
    private val commonServiceInterceptor: ClientIdInterceptor,
    private val httpStatusTracker: HttpStatusTracker,
    authenticator: NoOpAuthenticator?,
    private val extraInterceptor: AkamaiInterceptor?,
    uiScheduler: Scheduler,
    analytics: AnalyticsTracker
) : ApiProvider<NewToBankAPI>(sslModel, uiScheduler, analytics), NewToBankAPI {

    /**
     * Builds a NewToBankAPI over a new HTTP client. The interceptors are handed to
     * buildClient in the order given, and callers rely on that order when appending an extra
     * interceptor last.
     */
    private fun buildRetrofitApi(vararg interceptors: Interceptor): NewToBankAPI {
        // The endpoint is read on every build. So otpApi takes whatever value the environment
        // returns at the first sendOtpSms call, not the value at construction time. Retrofit
        // rejects a base URL whose path does not end in a slash, so the endpoint must keep that
        // form.
        val baseUrl = environment.newToBankEndPoint
        // Http client without logger interceptor and without authenticator
        val httpClient = ApiProvider.buildClient(
            null,
            timeout,
            sslModel.isUseSsl(),
            secure,
            null,
            *interceptors
        )

        // Each build creates its own Gson, so the standard api and otpApi never share a converter
        // instance.
        val gsonBuilder = GsonBuilder()
        // The factory is registered before create(), so every type NewToBankAPI reads or writes is
        // offered to it first. Gson falls back to its default adapters for types the factory
        // declines.
        gsonBuilder.registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
        val gson = gsonBuilder.create()

        // Converter order matters. Retrofit uses the first factory that accepts a type, so String
        // and primitive bodies go to the scalars converter and everything else reaches Gson. The
        // call adapter receives the error converter and status tracker, so each Rx return type of
        // NewToBankAPI is adapted through it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJavaAdapterErrorConverterFactory.create(
                    errorConverter,
                    httpStatusTracker
                )
            )
            .build()
            .create(NewToBankAPI::class.java)
    }

    // Api with the extra interceptor when one is given, otherwise the shared api
    private val otpApi: NewToBankAPI by lazy {
        // Built once, on first use of sendOtpSms, then reused for the life of this client. With an
        // extra interceptor it gets its own Retrofit instance whose interceptors are the three
        // standard ones followed by the extra one. Without one it falls back to api, so
        // OTP sending then matches every other call.
        if (extraInterceptor != null) {
            // The extra interceptor is passed last, after the three standard interceptors, so it
            // runs after they have added their headers and tracking.
            buildRetrofitApi(requestInterceptor, networkActivitiesInterceptor, commonServiceInterceptor, extraInterceptor)
        } else {
            // This reuses the same instance as every other call, so no second HTTP client or
            // connection pool is created.
            api
        }
    }

    /**
     * Builds the standard api with exactly three interceptors and no extra interceptor. The result
     * is what api returns in every delegating method below.
     */
    override fun createApi() = buildRetrofitApi(requestInterceptor, networkActivitiesInterceptor, commonServiceInterceptor)

    /**
     * Arguments are passed through in the same order and unchanged, and the Single from api is
     * returned as is.
     */
    override fun addJointApplicant(
        applicationId: String,
        jointType: String,
        addJointApplicantDto: AddJointApplicantDto
    ) = api.addJointApplicant(applicationId, jointType, addJointApplicantDto)

    /**
     * The parameter map is handed over without copying or filtering. Whatever keys the caller
     * supplies reach the request.
     */
    override fun authorizeUser(params: Map<String, String>) = api.authorizeUser(params)

    /**
     * Like the other delegates, this adds no scheduling or error handling of its own. Both come
     * from the call adapter set up in buildRetrofitApi.
     */
    override fun checkBusinessEligibility(
        applicationId: String,
        bosKYCCreateAppRequestPayLoadDto: BosKYCCreateAppRequestPayLoadDto
    ) = api.checkBusinessEligibility(applicationId, bosKYCCreateAppRequestPayLoadDto)

    override fun checkPassword(checkPasswordDto: CheckPasswordDto) =
        api.checkPassword(checkPasswordDto)

    override fun checkUsername(checkUsernameDto: CheckUsernameDto) =
        api.checkUsername(checkUsernameDto)

    override fun createApplication(application: NtbCreateApplicationReqeustDto) =
        api.createApplication(application)

    override fun createNtbSession(createNtbSessionDto: CreateNtbSessionDto) =
        api.createNtbSession(createNtbSessionDto)

    override fun createTDApplication(application: TDCreateApplicationRequestDto) =
        api.createTDApplication(application)

    override fun deleteJointApplicant(
        applicationId: String,
        applicantId: String
    ) = api.deleteJointApplicant(applicationId, applicantId)

    override fun getApplication(
        applicationId: String
    ) = api.getApplication(applicationId)

    override fun getApplications() =
        api.getApplications()

    override fun getCachedSkycData(applicationId: String, skycId: String) =
        api.getCachedSkycData(applicationId, skycId)

    override fun getEligibleAccounts(productId: String) =
        api.getEligibleAccounts(productId)

    override fun getEligibleJointHoldersV2(accNumber: String, productId: String) =
        api.getEligibleJointHoldersV2(accNumber, productId)

    override fun getOffsetApplication(applicationId: String) =
        api.getOffsetApplication(applicationId)

    /**
     * Returns an already completed Single with a fixed value and never touches api or otpRequest.
     * Subscribers get that value immediately, on the subscribing thread.
     */
    override fun getOtpSms(otpRequest: String) = Single.just("")

    /**
     * Party readiness, matching, registration and verification all take the same NtbPartyDto type,
     * and each goes to its own api method.
     */
    override fun getPartyReadiness(ntbPartyDto: NtbPartyDto) =
        api.getPartyReadiness(ntbPartyDto)

    /**
     * The V2 and V3 product offer and eligibility calls are separate api methods. Choosing a
     * version here selects a different endpoint, not a different parser.
     */
    override fun getProductOffersEligibilityV2() =
        api.getProductOffersEligibilityV2()

    override fun getProductOffersEligibilityV3() =
        api.getProductOffersEligibilityV3()

    override fun getProductOffersV2() =
        api.getProductOffersV2()

    override fun getProductOffersV3() =
        api.getProductOffersV3()

    override fun getReferenceData(referenceDataRequestDto: ReferenceDataRequestDto) =
        api.getReferenceData(referenceDataRequestDto)

    override fun getSkycId(applicationId: String) =
        api.getSkycId(applicationId)

    override fun getTDApplication(applicationId: String) =
        api.getTDApplication(applicationId)

    override fun getUserReadiness() =
        api.getUserReadiness()

    override fun joinInvitation(invitationCodeDto: InvitationCodeDto) =
        api.joinInvitation(invitationCodeDto)

    override fun matchParty(ntbPartyDto: NtbPartyDto) =
        api.matchParty(ntbPartyDto)

    /**
     * The update DTO type serves both openApplicationV2 and updateApplication. Only
     * updateApplication also carries the background validation flag.
     */
    override fun openApplicationV2(openAccountRequestDto: NtbUpdateApplicationRequestDto) =
        api.openApplicationV2(openAccountRequestDto)

    override fun openOffsetAccount(openOffsetAccountRequestDto: OffsetApplicationRequestPayloadDto) =
        api.openOffsetAccount(openOffsetAccountRequestDto)

    override fun openOffsetAccountV2(openOffsetAccountRequestDto: OffsetApplicationRequestPayloadDto) =
        api.openOffsetAccountV2(openOffsetAccountRequestDto)

    /**
     * The application id travels separately from the payload, so the DTO itself need not carry it
     * for the patch to reach the right application.
     */
    override fun patchOffsetApplication(
        applicationId: String,
        application: OffsetApplicationRequestPayloadDto
    ) = api.patchOffsetApplication(applicationId, application)

    override fun registerParty(ntbPartyDto: NtbPartyDto) =
        api.registerParty(ntbPartyDto)

    override fun searchBusinessEntities(bosEntitySearchPayLoadDto: BosEntitySearchPayLoadDto) =
        api.searchBusinessEntities(bosEntitySearchPayLoadDto)

    // Only OTP sending goes through the api that may carry the extra interceptor
    override fun sendOtpSms(sendOtpSmsDto: SendOtpSmsDto) =
        otpApi.sendOtpSms(sendOtpSmsDto)

    /**
     * The version string and untyped body are forwarded as given. How body is serialized depends
     * on which converter above accepts its runtime type.
     */
    override fun submitApplication(
        applicationId: String,
        version: String,
        body: Any
    ) = api.submitApplication(applicationId, version, body)

    override fun submitNtbApplication(
        applicationId: String,
        body: Any
    ) = api.submitNtbApplication(applicationId)

    override fun submitTDApplication(
        applicationId: String,
        version: String,
        body: Any
    ) = api.submitTDApplication(applicationId, version, body)

    /**
     * backGoundValidation is forwarded unchanged, so the caller decides per call whether the
     * update runs that mode.
     */
    override fun updateApplication(
        applicationId: String,
        application: NtbUpdateApplicationRequestDto,
        backGoundValidation: Boolean
    ) = api.updateApplication(
        applicationId,
        application,
        backGoundValidation
    )

    override fun updateTDApplication(
        applicationId: String,
        application: TDUpdateApplicationRequestDto
    ) = api.updateTDApplication(applicationId, application)

    /**
     * OTP validation uses api, not otpApi. When an extra interceptor is configured, it applies to
     * sending the code but not to validating it.
     */
    override fun validateOtpSms(validateOtpSmsDto: ValidateOtpSmsDto) =
        api.validateOtpSms(validateOtpSmsDto)

    override fun verifyApplication(verifyApplicationDto: VerifyApplicationDto) =
        api.verifyApplication(verifyApplicationDto)

    /**
     * The last delegate. Every override here returns api's result directly, except sendOtpSms,
     * which uses otpApi, and getOtpSms, which makes no call.
     */
    override fun verifyParty(ntbPartyDto: NtbPartyDto) =
        api.verifyParty(ntbPartyDto)
}
