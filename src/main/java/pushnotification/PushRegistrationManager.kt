package pushnotification

import android.os.Build
import app.environment.AppEnvironment
import app.payment2.SchedulerSource
import app.useraccount.UserAccountRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.valrevan.service.api.gcm.NotificationService
import device.DeviceId
import encrypted.storage.EncryptedRepository
import io.reactivex.Completable
import io.reactivex.Single
import push.notification.PushRegistrationService

/**
 * Registers this device for push notifications with the bank for the login [accountId]: the
 * device's push token goes to the notification service, and the login is marked as registered.
 * The token last registered is kept in [encryptedRepository] under the login's id.
 */
class PushRegistrationManager(
    private val notificationService: NotificationService,
    private val requestScheduler: SchedulerSource,
    private val environment: AppEnvironment,
    private val gcmAppVersion: String,
    private val deviceId: DeviceId,
    private val encryptedRepository: EncryptedRepository,
    private val pushTokenProvider: FirebaseTokenProvider,
    private val userAccountRepository: UserAccountRepository,
    private val accountId: String,
) : PushRegistrationService {

    override fun registerDevice(): Completable =
        pushTokenProvider.getToken()
            .flatMapCompletable { token ->
                notificationService.registerDeviceToPushNotification(
                    deviceId.deviceId, token, DEVICE_TYPE, Build.VERSION.RELEASE, gcmAppVersion, true,
                ).doOnComplete {
                    encryptedRepository.putValue(tokenKey(), token)
                    userAccountRepository.findAccountById(accountId)?.mac?.let {
                        userAccountRepository.setPushRegistrationEnabled(it, true)
                    }
                }
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())

    /**
     * Whether this installation is among the login's enabled devices. With [emptyBody], a login
     * that has no registered device at all answers with no value.
     */
    override fun isUserPushRegistered(emptyBody: Boolean): Single<Optional<Boolean>> =
        notificationService.getRegisteredDevices()
            .map { devices ->
                if (emptyBody && devices.isEmpty()) {
                    None
                } else {
                    getEnabledInstallationIds(devices).contains(deviceId.deviceId).toOptional()
                }
            }
            .subscribeOn(requestScheduler.getDefaultScheduler())

    private fun tokenKey() = "$TOKEN_KEY_PREFIX${environment.name}_$accountId"

    companion object {
        private const val DEVICE_TYPE = "android"
        private const val TOKEN_KEY_PREFIX = "push_token_"
    }
}
