/*
 * Implements the device repository on top of a remote device management service. getDevices maps
 * each service result to a Device and, when verified-only is requested, filters the mapped list
 * again. deregisterDevice sends a delete request, applies the activity redirect tagged
 * DEVICE_DEREGISTER and drops the response, so callers only see completion or error. Both methods
 * subscribe on the default request scheduler. The nested exception types are only declared here,
 * and this class throws none of them itself.
 */
package au.com.valrevan.device.management.repository

import app.device.DeviceMapper
import app.device.filter.DeviceFilter
import app.environment.AuthSessionManager
import app.mfa.repository.withActivityRedirect
import app.payment2.SchedulerSource
import app.provider.Serializer
import analytics2.AnalyticsTracker
import au.com.valrevan.device.management.repository.model.Device
import au.com.valrevan.encryption.OAuthKeyStore
import com.valrevan.service.api.devicemanagement.DeviceManagementService
import io.reactivex.Completable
import io.reactivex.Single
import time.TimeSource

class DeviceManagementRepositoryImpl(
    private val deviceManagementService: DeviceManagementService,
    private val requestScheduler: SchedulerSource,
    private val analytics: AnalyticsTracker,
    private val serializer: Serializer,
    private val deviceId: String,
    private val deviceName: String,
    private val deviceType: String,
    private val kronosRepository: TimeSource,
    private val sessionManager: AuthSessionManager,
    private val oAuthKeyStore: OAuthKeyStore
) : DeviceManagementRepository {

    /**
     * Each service result is mapped to a Device. When onlyVerified is set, the list also goes
     * through DeviceFilter.filterActiveDevices, even though the service was already asked for verified
     * devices only.
     */
    override fun getDevices(
        onlyVerified: Boolean,
        refresh: Boolean
    ): Single<List<Device>> {
        // A new mapper is built on every call, and toDevice is applied to each element of the
        // service list.
        val mapper = DeviceMapper()
        // The refresh flag goes to the service unchanged; subscribeOn puts the subscription, and
        // so the service call, on the default request scheduler.
        return deviceManagementService.getDevices(onlyVerified, refresh)
            .map { it.map(mapper::toDevice) }
            .map { if (onlyVerified) DeviceFilter.filterActiveDevices(it) else it }
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    override fun deregisterDevice(
        installIds: List<String>,
        deviceToken: String?
    ): Completable {
        // The redirect wraps the response before ignoreElement drops it; a null deviceToken is
        // passed to the service as it stands.
        return deviceManagementService.deleteDevice(installIds, deviceToken)
            .withActivityRedirect(DEVICE_DEREGISTER)
            .ignoreElement() // convert response to Completable
            .subscribeOn(requestScheduler.getDefaultScheduler())
    }

    /**
     * Error types for changing the device PIN: a generic failure, a signing failure and
     * OtherTamError.
     */
    sealed class ChangeDevicePinError : Exception() {

        class Generic : ChangeDevicePinError()

        class SigningError : ChangeDevicePinError()

        class OtherTamError : ChangeDevicePinError()
    }

    /**
     * Errors for signed device management requests, with separate types for signing, key
     * verification, an unverified device, a bad timestamp and rate limiting.
     */
    sealed class SigningDeviceManagementError : Exception() {

        class Generic : SigningDeviceManagementError()

        class SigningError : SigningDeviceManagementError()

        class KeyVerificationError : SigningDeviceManagementError()

        class DeviceNotMfaVerified : SigningDeviceManagementError()

        class InvalidTimestamp : SigningDeviceManagementError()

        class TooManyRequests : SigningDeviceManagementError()
    }

    /**
     * Unlike its neighbours this is a plain holder class, neither sealed nor an exception; only
     * its nested GenericError extends Exception.
     */
    class TriggerDeviceVerificationError {

        class GenericError : Exception()
    }

    /**
     * Errors for the OAuth v3 migration; besides the signed-request cases it adds an already
     * registered key, a wrong PIN, MacLocked, a missing refresh token, an invalid user and
     * decommissioned white labels.
     */
    sealed class OAuthV3MigrationError : Exception() {

        class Generic : OAuthV3MigrationError()

        class SigningError : OAuthV3MigrationError()

        class KeyAlreadyRegistered : OAuthV3MigrationError()

        class KeyVerificationError : OAuthV3MigrationError()

        class DeviceNotMfaVerified : OAuthV3MigrationError()

        class InvalidTimestamp : OAuthV3MigrationError()

        class TooManyRequests : OAuthV3MigrationError()

        class InvalidPin : OAuthV3MigrationError()

        class MacLocked : OAuthV3MigrationError()

        class MissingRefreshToken : OAuthV3MigrationError()

        class InvalidUserError : OAuthV3MigrationError()

        class DecommissionedWhiteLabels : OAuthV3MigrationError()
    }

    companion object {
        /**
         * The tag that deregisterDevice passes to withActivityRedirect.
         */
        private const val DEVICE_DEREGISTER = "DEVICE_DEREGISTER"
    }
}
