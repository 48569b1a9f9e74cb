/*
 * Declares the device-management calls as RxJava streams. Every method returns a Single that emits
 * one value, except the device-ID overload of deleteDevice, which returns a Completable. The
 * OAuth-backed operations wrap their outcome in an Either. Its left type is an OAuthServiceError
 * parameterised by that operation's own error-code type, and its right type is the success value,
 * which is Unit where nothing comes back. A typed OAuth failure can therefore be emitted as a
 * value, apart from the stream's error signal. The companion object holds request-name strings and
 * one parameter value.
 */
package com.valrevan.service.api.devicemanagement

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.authentication.model.ChangeDevicePinRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.DeviceDto
import com.valrevan.service.api.devicemanagement.model.DeviceVerificationRequestDto
import com.valrevan.service.api.devicemanagement.model.DeviceVerificationResponseDto
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthResponseDto
import com.valrevan.service.api.devicemanagement.model.RegisterDeviceCredentialsRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.RegisterKeyRequestWrapperDto
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

import io.reactivex.Completable
import io.reactivex.Single

import util.either.Either

/**
 * Device management requests: listing, deleting and verifying devices,
 * registering and deregistering keys, OAuth migration and device PIN changes.
 */
interface DeviceManagementService : ValrevanService {
    /**
     * Request-name strings in camelCase sit beside two upper-case action names, and these are
     * distinct values: DELETE_DEVICE is not the same string as REQUEST_DELETE_DEVICE.
     */
    companion object {
        const val CHANGE_DEVICE_PIN = "CHANGE_DEVICE_PIN"
        const val DELETE_DEVICE = "DELETE_DEVICE"
        const val REQUEST_DEREGISTER_KEY = "deregisterKey"
        const val REQUEST_GET_DEVICES = "getDevices"
        const val REQUEST_DELETE_DEVICE = "deleteDevice"
        const val REQUEST_REGISTER_KEY = "registerKey"
        const val REQUEST_CHECK_DEVICE_VERIFICATION = "checkDeviceVerification"
        const val REQUEST_MIGRATE_OAUTH = "migrateOAuth"
        const val REQUEST_REGISTER_DEVICE_CREDENTIALS = "registerDeviceCredentials"
        const val REQUEST_TRIGGER_DEVICE_VERIFICATION = "triggerDeviceVerification"

        const val PARAM_DEVICE_STATE_VERIFIED = "verified"
    }

    /**
     * Both filters default to false, so calling getDevices() with no arguments passes false for
     * each.
     */
    fun getDevices(
        includeApplications: Boolean = false,
        includeUnverified: Boolean = false
    ): Single<List<DeviceDto>>

    /**
     * Deletes by a list of installation IDs with an optional mac, and emits an MFA challenge
     * descriptor rather than a plain completion.
     */
    fun deleteDevice(installationIds: List<String>, mac: String?): Single<MfaChallengeRequiredDto>

    /**
     * This overload is keyed by a single device ID and completes or errors without emitting a
     * value.
     */
    fun deleteDevice(deviceId: String): Completable

    fun deregisterKey(key: String): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.DeregisterKeyOAuthErrorCode>, Unit>>

    fun registerKey(request: RegisterKeyRequestWrapperDto): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.RegisterKeyOAuthErrorCode>, Unit>>

    fun migrateOAuth(request :MigrateOAuthRequestWrapperDto): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.MigrateOAuthErrorCode>, MigrateOAuthResponseDto>>

    fun registerDeviceCredentials(request : RegisterDeviceCredentialsRequestWrapperDto): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.RegisterDeviceCredentialsOAuthErrorCode>, Unit>>

    fun triggerDeviceVerification(deviceId:String?, request:
                        DeviceVerificationRequestDto): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.TriggerDeviceVerificationOAuthErrorCode>, DeviceVerificationResponseDto>>

    /**
     * This reuses TriggerDeviceVerificationOAuthErrorCode and emits a Boolean rather than a
     * DeviceVerificationResponseDto. As in triggerDeviceVerification, deviceId may be null.
     */
    fun checkDeviceVerification(deviceId:String?,request:
    DeviceVerificationRequestDto): Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.TriggerDeviceVerificationOAuthErrorCode>, Boolean>>

    fun changeDevicePin(request : ChangeDevicePinRequestWrapperDto) : Single<Either<OAuthAPI.Companion.OAuthServiceError<OAuthAPI.Companion.ChangeDevicePinOAuthErrorCode>, Unit>>
}
