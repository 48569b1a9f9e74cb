/*
 * Wraps DravoTroService so that each remote call is subscribed on ioScheduler and its response DTO
 * is turned into a repository model by a private function object passed to map. Request-side
 * conversion goes through three mappers that are built lazily on first use. Session status polling
 * is the one stateful path: SessionStatusMapper throws the shared SessionPendingException while
 * the server reports a pending or missing status, PendingErrorPredicate recognises that marker,
 * and RetryWithDelay re-runs the service call with a limit and delay read from
 * remoteConfigProvider. Biometric availability comes from the optional AuthService and falls back
 * to false when it is absent.
 */
package app.dravotro

import app.payment2.AppException
import app.payment2.KeyValueStore
import app.rx.RetryWithDelay
import app.dravotro.mapper.MatchPartyRequestMapper
import app.dravotro.mapper.ProcessIdDetailsRequestMapper
import app.dravotro.mapper.RegisterPartyRequestMapper
import app.auth3.AuthService
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import au.com.valrevan.repository.dravotro.model.Finalize3faActivity
import au.com.valrevan.repository.dravotro.model.Initiate3faActivity
import au.com.valrevan.repository.dravotro.model.InitiateSession
import au.com.valrevan.repository.dravotro.model.MatchPartyResponse
import au.com.valrevan.repository.dravotro.model.MatchedGroup
import au.com.valrevan.repository.dravotro.model.RegisterPartyResponse
import au.com.valrevan.repository.dravotro.model.SessionIdDetails
import au.com.valrevan.repository.dravotro.model.SessionStatus
import au.com.valrevan.repository.dravotro.model.DravoTroSession
import au.com.valrevan.repository.dravotro.model.DravoTroSessionStatus
import au.com.valrevan.repository.dravotro.model.DravoTroVerificationInitStatus
import au.com.valrevan.repository.dravotro.model.DravoTroVerificationStatus
import com.valrevan.service.api.dravotro.DravoTroService
import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponse
import com.valrevan.service.api.dravotro.model.DeregisterBiometricsResponseDto
import com.valrevan.service.api.dravotro.model.Finalize3faActivityResponseDto
import com.valrevan.service.api.dravotro.model.IdDetailsRequestDto
import com.valrevan.service.api.dravotro.model.IdDetailsResponseDto
import com.valrevan.service.api.dravotro.model.Initiate3faActivityResponseDto
import com.valrevan.service.api.dravotro.model.InitiateSessionRequestDto
import com.valrevan.service.api.dravotro.model.InitiateSessionResponseDto
import com.valrevan.service.api.dravotro.model.MatchPartyResponseDto
import com.valrevan.service.api.dravotro.model.RegisterPartyResponseDto
import com.valrevan.service.api.dravotro.model.SessionStatusResponseDto
import com.valrevan.service.api.dravotro.model.TerminateSessionRequestDto
import com.valrevan.service.api.dravotro.model.DravoTroVerificationInitStatusResponseDto
import com.valrevan.service.api.dravotro.model.DravoTroVerificationStatusResponseDto

/**
 * featureFlags is nullable; when it is null, checkBiometricsAvailable answers false without
 * touching the network, while every other method depends only on dravoTroService, ioScheduler and
 * remoteConfigProvider.
 */
class DravoTroRepositoryImpl(
    private val dravoTroService: DravoTroService,
    private val featureFlags: AuthService?,
    private val ioScheduler: Scheduler,
    private val remoteConfigProvider: KeyValueStore,
) :
    DravoTroRepository {

    /**
     * Kotlin's lazy delegate defaults to synchronized initialisation, so each mapper is created
     * once, on the first call that needs it, even if calls arrive from several threads.
     */
    private val processIdDetailsMapper by lazy {
        ProcessIdDetailsRequestMapper()
    }
    private val matchPartyMapper by lazy {
        MatchPartyRequestMapper()
    }

    private val registerPartyMapper by lazy {
        RegisterPartyRequestMapper()
    }

    /**
     * If featureFlags is null, the safe-call chain yields null and the elvis operator substitutes
     * Single.just(false), which is not moved onto ioScheduler and so emits on the subscriber's
     * thread.
     */
    override fun checkBiometricsAvailable(): Single<Boolean> {
        return featureFlags?.loginWithBiometric(false)?.subscribeOn(ioScheduler)
            ?: Single.just(false)
    }

    /**
     * A single shared instance rather than a class, so the mapper can throw it and
     * PendingErrorPredicate can match it with a plain equality check.
     */
    private object SessionPendingException : AppException("session is pending")

    // Polls the session status, retrying while the session is still pending.
    override fun getSessionStatus(): Single<SessionStatus> {
        /**
         * Both values are read each time getSessionStatus is called, when the chain is built
         * rather than when it is subscribed. toInt keeps only the low 32 bits, so a configured
         * 4294967301 would become 5.
         */
        val maxRetries = remoteConfigProvider.getLong("three_fa_max_retries").toInt()
        val retryDelayMillis = remoteConfigProvider.getLong("three_fa_retry_delay_millis").toInt()
        /**
         * retryWhen sits after map, so a retry resubscribes to dravoTroService.getSessionStatus()
         * and issues a fresh request; without the map throwing, a pending response would simply be
         * emitted and never retried.
         */
        return dravoTroService.getSessionStatus()
            .map(SessionStatusMapper)
            .retryWhen(
                RetryWithDelay(
                    maxRetries,
                    retryDelayMillis,
                    PendingErrorPredicate
                )
            )
            .subscribeOn(ioScheduler)
    }

    /**
     * The whole session is converted by processIdDetailsMapper and sent; the Completable carries
     * only success or the service's error, with no response body.
     */
    override fun closeSession(dravoTroSession: DravoTroSession): Completable {
        val request = processIdDetailsMapper.toProcessIdDetailsRequest(dravoTroSession)
        return dravoTroService.processIdDetails(request).subscribeOn(ioScheduler)
    }

    /**
     * The session ID is wrapped in IdDetailsRequestDto; the response goes through
     * SessionIdDetailsMapper, which strips spaces from document numbers.
     */
    override fun getSessionIdDetails(sessionId: String): Single<SessionIdDetails> {
        return dravoTroService.getSessionIdDetails(requestDto = IdDetailsRequestDto(sessionId))
            .map(SessionIdDetailsMapper)
            .subscribeOn(ioScheduler)
    }

    override fun initiate3faActivity(): Single<Initiate3faActivity> {
        return dravoTroService.initiate3faActivity().map(Initiate3faActivityMapper)
            .subscribeOn(ioScheduler)
    }

    override fun getDravoTroVerificationInitStatus(): Single<DravoTroVerificationInitStatus> {
        return dravoTroService.getDravoTroVerificationInitStatus()
            .map(DravoTroVerificationInitStatusMapper).subscribeOn(ioScheduler)
    }

    override fun getDravoTroVerificationStatus(): Single<DravoTroVerificationStatus> {
        return dravoTroService.getDravoTroVerificationStatus()
            .map(DravoTroVerificationStatusMapper).subscribeOn(ioScheduler)
    }

    /**
     * validationId is sent in the DTO's mac field; documentType is passed through unchanged.
     */
    override fun initiateSession(
        documentType: String,
        validationId: String,
    ): Single<InitiateSession> =
        dravoTroService.initiateSession(
            InitiateSessionRequestDto(
                documentType = documentType,
                mac = validationId
            )
        ).map(InitiateSessionMapper).subscribeOn(ioScheduler)

    override fun finalize3faActivity(): Single<Finalize3faActivity> =
        dravoTroService.finalize3faActivity().map(Finalize3faActivityMapper)
            .subscribeOn(ioScheduler)

    /**
     * A null session is replaced by a default DravoTroSession(), and copy sets biometricsRequired
     * from shieldOn, so a null shieldOn overwrites the field with null and the caller's own object
     * is left unchanged.
     */
    override fun matchParty(dravoTroSession: DravoTroSession?, shieldOn: Boolean?): Single<MatchPartyResponse> =
        dravoTroService.matchPartyV2(
            matchPartyMapper.toMatchPartyRequest(
                (dravoTroSession ?: DravoTroSession()).copy(
                    biometricsRequired = shieldOn
                )
            )
        )
            .map(MatchPartyResponseMapper)
            .subscribeOn(ioScheduler)

    override fun registerParty(
        dravoTroSession: DravoTroSession,
        requestId: String,
        shieldOn: Boolean?,
    ): Single<RegisterPartyResponse> {
        // requestId is applied with copy after mapping, so it replaces whatever requestId the
        // mapper put on the request.
        return dravoTroService.registerPartyV2(
            registerPartyMapper.toRegisterPartyRequest(
                dravoTroSession.copy(
                    biometricsRequired = shieldOn
                )
            ).copy(requestId = requestId)
        )
            .map(RegisterPartyResponseMapper)
            .subscribeOn(ioScheduler)
    }

    /**
     * The caller builds the request DTO itself; it is forwarded without any mapping.
     */
    override fun terminateSession(requestDto: TerminateSessionRequestDto): Completable {
        return dravoTroService.terminateSession(requestDto)
            .subscribeOn(ioScheduler)
    }

    override fun deregisterBiometrics(): Single<DeregisterBiometricsResponse> {
        return dravoTroService.deregisterBiometrics()
            .map(DeregisterBiometricsMapper)
            .subscribeOn(ioScheduler)
    }

    /**
     * No request body or response is mapped; only completion or error is reported.
     */
    override fun finishSession(): Completable {
        return dravoTroService.finishSession().subscribeOn(ioScheduler)
    }

    /**
     * Exceptions thrown inside invoke become errors of the Single built by getSessionStatus, which
     * is how the pending case reaches retryWhen.
     */
    private object SessionStatusMapper : (SessionStatusResponseDto) -> SessionStatus {
        override fun invoke(sessionStatusResponseDto: SessionStatusResponseDto): SessionStatus {
            val status = sessionStatusResponseDto.status
            // A null status counts as pending too. Throwing the shared SessionPendingException is
            // what lets PendingErrorPredicate recognise this case for retry. Any other value goes
            // to valueOf, which throws IllegalArgumentException for a name outside
            // DravoTroSessionStatus; that error is not SessionPendingException.
            if (status == null || status == "PENDING") throw SessionPendingException
            // statusCode is copied as received. For example, a status of "PENDING" throws before
            // this point, while a status matching an enum constant's name becomes that constant.
            return SessionStatus(
                status = DravoTroSessionStatus.valueOf(status),
                statusCode = sessionStatusResponseDto.statusCode
            )
        }
    }

    /**
     * Returns true only for the SessionPendingException marker, so RetryWithDelay can tell a
     * pending session apart from network or parsing failures.
     */
    private object PendingErrorPredicate : (Throwable) -> Boolean {
        override fun invoke(throwable: Throwable): Boolean {
            return throwable == SessionPendingException
        }
    }

    /**
     * isMatched is copied as is; the raw matchedGroup string is converted by
     * MatchedGroup.fromString.
     */
    private object MatchPartyResponseMapper : (MatchPartyResponseDto) -> MatchPartyResponse {
        override fun invoke(
            matchPartyResponseDto: MatchPartyResponseDto,
        ) = MatchPartyResponse(
            matchPartyResponseDto.isMatched,
            MatchedGroup.fromString(matchPartyResponseDto.matchedGroup)
        )
    }

    /**
     * status, code and authCode are always copied; if party is null, requestId, mac and partyId
     * all become null instead of failing.
     */
    private object RegisterPartyResponseMapper : (RegisterPartyResponseDto) -> RegisterPartyResponse {
        override fun invoke(
            registerPartyResponse: RegisterPartyResponseDto,
        ) = RegisterPartyResponse(
            registerPartyResponse.status,
            registerPartyResponse.code,
            registerPartyResponse.authCode,
            registerPartyResponse.party?.requestId,
            registerPartyResponse.party?.mac,
            registerPartyResponse.party?.partyId,
        )
    }

    /**
     * Only activityId is carried from the deregistration response into the model.
     */
    private object DeregisterBiometricsMapper :
        (DeregisterBiometricsResponseDto) -> DeregisterBiometricsResponse {
        override fun invoke(
            dto: DeregisterBiometricsResponseDto,
        ) = DeregisterBiometricsResponse(
            dto.activityId
        )
    }

    /**
     * Arguments are positional, so biometricsSessionId and sessionToken must stay in the order
     * InitiateSession declares its parameters.
     */
    private object InitiateSessionMapper : (InitiateSessionResponseDto) -> InitiateSession {
        override fun invoke(
            initiateSessionResponseDto: InitiateSessionResponseDto,
        ) = InitiateSession(
            initiateSessionResponseDto.biometricsSessionId,
            initiateSessionResponseDto.sessionToken
        )
    }

    /**
     * The DTO's accessToken is written to the model's accessToke parameter; status, scope and
     * expiresIn are copied directly.
     */
    private object DravoTroVerificationInitStatusMapper :
        (DravoTroVerificationInitStatusResponseDto) -> DravoTroVerificationInitStatus {
        override fun invoke(
            dravoTroVerificationInitStatusResponseDto: DravoTroVerificationInitStatusResponseDto,
        ) = DravoTroVerificationInitStatus(
            status = dravoTroVerificationInitStatusResponseDto.status,
            accessToke = dravoTroVerificationInitStatusResponseDto.accessToken,
            scope = dravoTroVerificationInitStatusResponseDto.scope,
            expiresIn = dravoTroVerificationInitStatusResponseDto.expiresIn
        )
    }

    /**
     * Same shape as the init-status mapper, plus refreshToken and refreshTokenExpiresIn;
     * accessToken again lands in accessToke.
     */
    private object DravoTroVerificationStatusMapper :
        (DravoTroVerificationStatusResponseDto) -> DravoTroVerificationStatus {
        override fun invoke(
            dravoTroVerificationStatusResponseDto: DravoTroVerificationStatusResponseDto,
        ) = DravoTroVerificationStatus(
            status = dravoTroVerificationStatusResponseDto.status,
            accessToke = dravoTroVerificationStatusResponseDto.accessToken,
            refreshToken = dravoTroVerificationStatusResponseDto.refreshToken,
            scope = dravoTroVerificationStatusResponseDto.scope,
            expiresIn = dravoTroVerificationStatusResponseDto.expiresIn,
            refreshTokenExpiresIn = dravoTroVerificationStatusResponseDto.refreshTokenExpiresIn
        )
    }

    /**
     * Name, birth date, country, state and address fields are copied unchanged; only the three
     * document-number fields are normalised.
     */
    private object SessionIdDetailsMapper : (IdDetailsResponseDto) -> SessionIdDetails {
        override fun invoke(
            idDetailsResponseDto: IdDetailsResponseDto,
        ) = SessionIdDetails(
            biometricsSessionId = idDetailsResponseDto.biometricsSessionId,
            documentType = idDetailsResponseDto.documentType,
            firstName = idDetailsResponseDto.firstName,
            middleName = idDetailsResponseDto.middleName,
            lastName = idDetailsResponseDto.lastName,
            birthDate = idDetailsResponseDto.birthDate,
            documentIssuingCountryCode = idDetailsResponseDto.documentIssuingCountryCode,
            documentIssuingStateCode = idDetailsResponseDto.documentIssuingStateCode,
            passportNumber = idDetailsResponseDto.passportNumber?.replace(
                " ",
                ""
            ),
            driversLicenseNumber = idDetailsResponseDto.driversLicenseNumber?.replace(
                " ",
                ""
            ),
            driversLicenseCardNumber = idDetailsResponseDto.driversLicenseCardNumber?.replace(
                " ",
                ""
            ),
            address = idDetailsResponseDto.address
        )
    }

    /**
     * Copies activityId and challengeRequired from the initiation response.
     */
    private object Initiate3faActivityMapper :
        (Initiate3faActivityResponseDto) -> Initiate3faActivity {
        override fun invoke(
            initiate3faActivityResponseDto: Initiate3faActivityResponseDto,
        ) = Initiate3faActivity(
            activityId = initiate3faActivityResponseDto.activityId,
            challengeRequired = initiate3faActivityResponseDto.challengeRequired
        )
    }

    /**
     * Mirrors Initiate3faActivityMapper field for field, but reads from the finalisation response
     * DTO.
     */
    private object Finalize3faActivityMapper :
        (Finalize3faActivityResponseDto) -> Finalize3faActivity {
        override fun invoke(
            finalize3faActivityResponseDto: Finalize3faActivityResponseDto,
        ) = Finalize3faActivity(
            activityId = finalize3faActivityResponseDto.activityId,
            challengeRequired = finalize3faActivityResponseDto.challengeRequired
        )
    }

}
