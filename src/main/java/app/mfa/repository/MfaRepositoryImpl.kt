package app.mfa.repository

import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import app.cache.Cache
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

class MfaRepositoryImpl(
    private val mfaService: MfaService,
    private val cache: Cache
) {

    /**
     * A challenge type with the priority that the user's preferences give it, and the preference's
     * id where one was given.
     */
    data class PrioritisedChallengeType(
        val priority: Int,
        val challengeType: MfaService.ChallengeType,
        val id: String? = null
    )

    internal fun mfaServiceOf(): MfaService = mfaService

    /**
     * A null key fails with AppException before any service call. Success and failure both
     * overwrite the "pendingActions" cache entry; a failure is stored as a model carrying the
     * error. A null list gives an empty model, and entries that map to null are dropped.
     */
    fun pendingActions(key: String?): Observable<JaldaLixActionsModel> =
        key
            ?.let {
                mfaService.getPendingActions()
                    .map { actionsDto ->
                        JaldaLixActionsModel(
                            actionsDto.list
                                ?.mapNotNull { it.toJaldaLixAction(key) }
                                ?: emptyList()
                        )
                    }
                    .doOnSuccess { cache.put("pendingActions", it) }
                    .doOnError { cache.put("pendingActions", JaldaLixActionsModel(throwable = it)) }
                    .toObservable()
            } ?: Observable.error<JaldaLixActionsModel>(AppException("mac null"))

    /**
     * Same rules as pendingActions but uses the V2 endpoint and mapping. It writes the same cache
     * key, so whichever call finishes last wins.
     */
    fun pendingActionsV2(key: String?): Observable<JaldaLixActionsModel> =
        key?.let {
            mfaService.getPendingActionsV2()
                .map { actionsDto ->
                    JaldaLixActionsModel(
                        actionsDto.list
                            ?.mapNotNull { it.toJaldaLixActionV2(key) }
                            ?: emptyList()
                    )
                }
                .doOnSuccess { cache.put("pendingActions", it) }
                .doOnError { cache.put("pendingActions", JaldaLixActionsModel(throwable = it)) }
                .toObservable()
        } ?: Observable.error<JaldaLixActionsModel>(AppException("mac null"))

    /**
     * Waits delayMillis after the confirm response, then fetches CONFIRMED task details for the id
     * from idExtractor. A null id skips that lookup. Errors from the confirm call itself still
     * propagate.
     */
    fun confirmPushNotification(
            mfaConfirmationDto: MfaConfirmationDto,
            confirmPushNotifications: MfaService.(MfaConfirmationDto) -> Single<MfaActivityDetailsWithResponseDto<*, *>>,
            delayMillis: Long,
            idExtractor: (MfaActivityDetailsWithResponseDto<*, *>) -> String?,
            loader: (MfaActivityDetailsWithResponseDto<*, *>, List<TaskDto>) -> Unit
    ): Single<MfaActivityDetailsWithResponseDto<*, *>> = mfaService
            .confirmPushNotifications(mfaConfirmationDto)
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .flatMap { requestAndResponse ->
                idExtractor(requestAndResponse)?.let { activityDetails ->
                    mfaService.getTaskDetails(activityDetails, MfaService.GetTasksAtEvent.CONFIRMED)
                            .map { taskDetailsDto ->
                                taskDetailsDto.data
                                        ?.let { taskDetails -> loader.invoke(requestAndResponse, taskDetails) }

                                // The lookup is best-effort: the confirm response is emitted even
                                // when it fails. The loader runs only when data is non-null.
                                requestAndResponse
                            }
                            .onErrorReturnItem(requestAndResponse)
                } ?: Single.just(requestAndResponse)

            }

    /**
     * Mirrors confirmPushNotification but with DECLINED task details.
     */
    fun declinePushNotification(
            challengeId: String,
            declinePushNotifications: MfaService.(MfaDecliningDto) -> Single<MfaActivityDetailsWithResponseDto<*, *>>,
            delayMillis: Long,
            idExtractor: (MfaActivityDetailsWithResponseDto<*, *>) -> String?,
            loader: (MfaActivityDetailsWithResponseDto<*, *>, List<TaskDto>) -> Unit
    ): Single<MfaActivityDetailsWithResponseDto<*, *>> = mfaService
            .declinePushNotifications(MfaDecliningDto(challengeId))
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .flatMap { requestAndResponse ->
                idExtractor(requestAndResponse)?.let { activityDetails ->
                    mfaService.getTaskDetails(activityDetails, MfaService.GetTasksAtEvent.DECLINED)
                            .map { taskDetailsDto ->
                                taskDetailsDto.data
                                        ?.let { taskDetails -> loader.invoke(requestAndResponse, taskDetails) }

                                requestAndResponse
                            }
                            .onErrorReturnItem(requestAndResponse)

                } ?: Single.just(requestAndResponse)

            }

    /**
     * Sets dto.tasks in place. A null activityKey or a failed lookup returns the dto unchanged.
     */
    fun loadDeclinedTasks(singlePayment: Single<MfaBbSinglePaymentDto>): Single<MfaBbSinglePaymentDto> =
        singlePayment.flatMap { dto ->
            val activityId = dto.activityKey
            if (activityId != null) {
                mfaService.getTaskDetails(activityId, MfaService.GetTasksAtEvent.DECLINED)
                        .map {
                            dto.tasks = it.data
                            dto
                        }.onErrorReturnItem(dto)
            } else {
                Single.just(dto)
            }
        }
}

/**
 * Only ChallengeWithId yields an id; any other variant errors.
 */
object ConfirmChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> =
        if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.challengeId.justSingle()
        else Single.error<String>(AppException("challengeId can not be null"))
}

object DeclineChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> =
        if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.challengeId.justSingle()
        else Single.error<String>(AppException("challengeId can not be null"))
}
