/*
 * Converts between server pending-action DTOs, identify push notifications and JaldaLixAction, and
 * holds one shared PublishSubject for identify notifications. V1 DTOs get a TTL computed from
 * server time, creation time and last push TTL. V2 DTOs are kept only when a push TTL is present,
 * the activity type is supported and the chosen initial TTL has not run out since creation. Every
 * DTO conversion returns null as soon as a required field is missing.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.JaldaLixAction
import au.com.valrevan.repository.mfa.model.getMfaTimeInMillis
import au.com.valrevan.repository.mfa.model.isUseActivityTtl
import au.com.valrevan.utils.DateTimeUtils
import au.com.valrevan.utils.DateUtils2

import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.PendingActionDto
import com.valrevan.service.api.mfa.model.PendingActionV2Dto

import java.util.Random

import io.reactivex.subjects.PublishSubject

import timber.log.Timber

/**
 * A PublishSubject keeps no history, so subscribers only receive notifications emitted after they
 * subscribe.
 */
private val identifyNotifications: PublishSubject<IdentifyMfaNotification> = PublishSubject.create()

fun getIdentifyNotifications(): PublishSubject<IdentifyMfaNotification> {
    return identifyNotifications
}

// TTL counted from createdTime: time elapsed until the server time plus the last push TTL.
fun PendingActionDto.calculateRemainingTtl(): Long? {
    // Example: server time 10,000 ms, created at 4,000 ms and lastPushTtl 30 s give 6,000 + 30,000
    // = 36,000 ms. Any null input returns null.
    val pendingTimeMillis = getMfaTimeInMillis(serverTime ?: return null)?.toLong() ?: return null
    val creationTimeMillis = getMfaTimeInMillis(createdTime ?: return null)?.toLong() ?: return null
    val lastTtlMillis = 1000L * (lastPushTtl ?: return null).toLong()
    return pendingTimeMillis - creationTimeMillis + lastTtlMillis
}

fun IdentifyMfaNotification.toPendingAction(): JaldaLixAction {
    return JaldaLixAction(
        macId = macId,
        activityId = activityId,
        action = action,
        createdTime = createdTime,
        ttlInMillis = ttlInMillis).also { Timber.d("Push #JaldaLixAction = $it") }
}

fun PendingActionDto.toJaldaLixAction(macId: String): JaldaLixAction? {
    val activityId = activityId ?: return null
    val activityType = activityType ?: return null
    val createdTime = createdTime ?: return null
    val remainingTtl = calculateRemainingTtl() ?: return null
    return JaldaLixAction(
        macId = macId,
        activityId = activityId,
        action = activityType,
        createdTime = createdTime,
        ttlInMillis = remainingTtl).also { mfaAction ->
        Timber.d("PendingActionDto #JaldaLixAction = $mfaAction")
        Timber.d("Cf. #JaldaLixAction initialChallengeTtl = $initialChallengeTtl")
    }
}

fun PendingActionV2Dto.toJaldaLixActionV2(macId: String): JaldaLixAction? {
    // lastPushTtl only acts as a gate here; the TTL that is stored comes from the initial TTL
    // fields below.
    return if (lastPushTtl != null && activityType !in UnsupportedActivityTypes.all()) {
        val activityId = activityId ?: return null
        val activityType = activityType ?: return null
        val createdTime = createdTime ?: return null
        // Types with isUseActivityTtl set take the activity TTL, and all other types take the
        // challenge TTL. Both values are in seconds.
        val ttlInSeconds = if (activityType.isUseActivityTtl) initialActivityTtl else initialChallengeTtl
        // If an action was created 60 s ago, a TTL of 90 s keeps it with ttlInMillis 90,000, while
        // a TTL of 45 s drops it. A null TTL also returns null.
        if (ttlInSeconds != null && !DateUtils2.run { DateTimeUtils.parseWithOffset(createdTime, ttlInSeconds).isBeforeNow() }) {
            JaldaLixAction(
                macId = macId,
                activityId = activityId,
                action = activityType,
                activityDescription = activityDescription,
                createdTime = createdTime,
                ttlInMillis = 1000L * ttlInSeconds)
        } else null
    } else null
}

/**
 * Builds a rolling-code notification with empty title and body and no challenge id, so the result
 * carries only the action's own fields.
 */
fun JaldaLixAction.toIdentifyNotification(): IdentifyMfaNotification {
    return IdentifyMfaNotification(
        id = Random().nextDouble().toString(),
        action = this.action,
        ttlInMillis = this.ttlInMillis,
        macId = this.macId,
        activityId = this.activityId,
        challengeType = MfaService.ChallengeType.ROLLING_CODE,
        createdTime = this.createdTime,
        title = "",
        body = "",
        challengeId = null)
}
