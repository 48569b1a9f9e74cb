/*
 * Adapts device-management calls from two remote APIs into reactive results for callers. Every
 * method wraps its call in snitchToAnalytics with a fixed label, and the OAuth-backed methods then
 * pass a mapper to transformToEither. That mapper turns the response's error list into a map keyed
 * by enum constants: one set specific to the operation and one from TamErrorEnum. Methods on
 * ChannelServicesAPI return plain Single or Completable values instead. The only shared state is
 * the two API clients and the analytics tracker given at construction.
 */
package com.valrevan.service.api.devicemanagement

import analytics.NavigationController
import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.OAuthAPI
import com.valrevan.service.api.OAuthAPI.Companion.ChangeDevicePinOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.ChangeDevicePinOAuthErrorEnum
import com.valrevan.service.api.OAuthAPI.Companion.DeregisterKeyOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.DeregisterKeyOAuthErrorEnum
import com.valrevan.service.api.OAuthAPI.Companion.MigrateOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.MigrateOAuthErrorEnum
import com.valrevan.service.api.OAuthAPI.Companion.OAuthServiceError
import com.valrevan.service.api.OAuthAPI.Companion.RegisterDeviceCredentialsOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.RegisterDeviceCredentialsOAuthErrorEnum
import com.valrevan.service.api.OAuthAPI.Companion.RegisterKeyOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.RegisterKeyOAuthErrorEnum
import com.valrevan.service.api.OAuthAPI.Companion.TriggerDeviceVerificationOAuthErrorCode
import com.valrevan.service.api.OAuthAPI.Companion.TriggerDeviceVerificationOAuthErrorEnum
import com.valrevan.service.api.OAuthAPI.Companion.transformToEither
import com.valrevan.service.api.TamAPI.Companion.TamErrorEnum
import com.valrevan.service.api.authentication.model.ChangeDevicePinRequestWrapperDto
import com.valrevan.service.api.authentication.model.OAuthDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.devicemanagement.model.DeviceDto
import com.valrevan.service.api.devicemanagement.model.DeviceIdDto
import com.valrevan.service.api.devicemanagement.model.DeviceVerificationRequestDto
import com.valrevan.service.api.devicemanagement.model.DeviceVerificationResponseDto
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.MigrateOAuthResponseDto
import com.valrevan.service.api.devicemanagement.model.RegisterDeviceCredentialsRequestWrapperDto
import com.valrevan.service.api.devicemanagement.model.RegisterKeyRequestWrapperDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto
import com.valrevan.service.api.model.toDataOrThrowable
import io.reactivex.Completable
import io.reactivex.Single
import util.either.Either

/**
 * Only oAuthAPI is kept here; channelServicesAPI and analytics go to BaseChannelService, and later
 * methods reach channelServicesAPI through the base class.
 */
internal class DeviceManagementServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    private val oAuthAPI: OAuthAPI,
    analytics: AnalyticsTracker,
) : BaseChannelService(channelServicesAPI, analytics), DeviceManagementService {

    /**
     * Builds a new throwable from only httpStatusCode, errorType, url and message, so any other
     * property of the old throwable is not carried over.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        return MacServiceThrowable(
            httpStatusCode = macServiceThrowableOld.httpStatusCode,
            errorType = macServiceThrowableOld.errorType,
            url = macServiceThrowableOld.url,
            message = macServiceThrowableOld.message
        )
    }

    /**
     * The mapper keeps only errors whose code matches a ChangeDevicePinOAuthErrorEnum or
     * TamErrorEnum code, ignoring case. An error with code "abc" matches a constant whose code is
     * "ABC", and errors that match nothing are dropped. An empty error list gives an empty map.
     */
    override fun changeDevicePin(changeDevicePinRequestWrapperDto: ChangeDevicePinRequestWrapperDto):
            Single<Either<OAuthServiceError<ChangeDevicePinOAuthErrorCode>, Unit>> =
        snitchToAnalytics(
            oAuthAPI.changeDevicePin(changeDevicePinRequestWrapperDto),
            "CHANGE_DEVICE_PIN"
        ).transformToEither { errorResponse ->
            errorResponse.errors.mapNotNull {
                // firstOrNull takes the first constant in declaration order that matches. If two
                // errors map to the same constant, toMap keeps the later error.
                ChangeDevicePinOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                    matched to it
                }
            }.toMap()
            .plus(
                errorResponse.errors.mapNotNull {
                    // Keys of the two enum types never compare equal, so plus adds TAM matches
                    // without overwriting the operation-specific entries.
                    TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                        matched to it
                    }
                }.toMap()
            )
        }

    /**
     * The type string goes to oAuthAPI unchanged, and errors are mapped against
     * DeregisterKeyOAuthErrorEnum and TamErrorEnum in the same way as changeDevicePin.
     */
    override fun deregisterKey(type: String): Single<Either<OAuthServiceError<DeregisterKeyOAuthErrorCode>, Unit>> =
        snitchToAnalytics(
            oAuthAPI.deregisterKey(type),
            "deregisterKey"
        ).transformToEither { errorResponse ->
            errorResponse.errors.mapNotNull {
                DeregisterKeyOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                    matched to it
                }
            }.toMap()
            .plus(
                errorResponse.errors.mapNotNull {
                    TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                        matched to it
                    }
                }.toMap()
            )
        }

    /**
     * The body goes to oAuthAPI as given. The error map uses
     * RegisterDeviceCredentialsOAuthErrorEnum for the operation-specific keys.
     */
    override fun registerDeviceCredentials(body: RegisterDeviceCredentialsRequestWrapperDto): Single<Either<OAuthServiceError<RegisterDeviceCredentialsOAuthErrorCode>, Unit>> =
        snitchToAnalytics(
            oAuthAPI.registerDeviceCredentials(body),
            "registerDeviceCredentials"
        ).transformToEither { errorResponse ->
            errorResponse.errors.mapNotNull {
                RegisterDeviceCredentialsOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                    matched to it
                }
            }.toMap()
            .plus(
                errorResponse.errors.mapNotNull {
                    TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                        matched to it
                    }
                }.toMap()
            )
        }

    /**
     * Each flag becomes its query word when true and null when false. For example, verified=true
     * with authenticator=false sends "verified" and null. Missing data or a missing device list
     * yields an empty list rather than an error.
     */
    override fun getDevices(verified: Boolean, authenticator: Boolean): Single<List<DeviceDto>> {
        return snitchToAnalytics(
            channelServicesAPI.getDevices(
                verified.takeIf { it }?.let { "verified" },
                authenticator.takeIf { it }?.let { "authenticator" })
                .map { it.data?.devices?.toList() ?: listOf() }, "getDevices"
        )
    }

    /**
     * Same pattern as changeDevicePin, with RegisterKeyOAuthErrorEnum supplying the
     * operation-specific error keys.
     */
    override fun registerKey(registerKeyRequestWrapperDto: RegisterKeyRequestWrapperDto):
            Single<Either<OAuthServiceError<RegisterKeyOAuthErrorCode>, Unit>> = snitchToAnalytics(
        oAuthAPI.registerKey(registerKeyRequestWrapperDto),
        "registerKey"
    ).transformToEither { errorResponse ->
        errorResponse.errors.mapNotNull {
            RegisterKeyOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                matched to it
            }
        }.toMap()
        .plus(
            errorResponse.errors.mapNotNull {
                TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                    matched to it
                }
            }.toMap()
        )
    }

    /**
     * Wraps the single id in a one-element list and sets the DeviceIdDto flag to true. The MFA
     * overload below sets that flag to false for every id.
     */
    override fun deleteDevice(deviceId: String): Completable = snitchToAnalytics(
        channelServicesAPI.deleteDevice(
            DeactivateDevicesRequestDto(
                listOf(deviceId).map { id -> DeviceIdDto(id, true) }
            )
        ), "DELETE_DEVICE"
    )

    /**
     * Sends the current NavigationController title together with the optional MFA token. When the
     * response content is not an MfaChallengeRequiredDto, the result is the
     * NO_MFA_CHALLENGE_REQUIRED constant, so callers can tell a needed challenge from a finished
     * deletion. An empty installationIds list still sends a request with no ids.
     */
    override fun deleteDevice(installationIds: List<String>, mfaToken: String?): Single<MfaChallengeRequiredDto> = snitchToAnalytics(
        channelServicesAPI.deleteDeviceWithMfa(
            mfaToken,
            NavigationController.getTitle(),
            DeactivateDevicesRequestDto(
                installationIds.map { id -> DeviceIdDto(id, false) }
            )
        ).toDataOrThrowable().map { it.content() as? MfaChallengeRequiredDto ?: MfaChallengeRequiredDto.NO_MFA_CHALLENGE_REQUIRED }, "deleteDevice"
    )

    /**
     * The null-data check runs upstream of transformToEither, so a response without data fails the
     * stream with a MacServiceThrowable("Null data"). That failure then reaches whatever handling
     * transformToEither applies.
     */
    override fun migrateOAuth(migrateOAuthRequestWrapperDto: MigrateOAuthRequestWrapperDto): Single<Either<OAuthServiceError<MigrateOAuthErrorCode>, MigrateOAuthResponseDto>> =
        snitchToAnalytics(
            oAuthAPI.migrate(migrateOAuthRequestWrapperDto),
            "migrateOAuth"
        ).map { it.data ?: throw MacServiceThrowable("Null data") }
            .transformToEither { errorResponse ->
                errorResponse.errors.mapNotNull {
                    // A code present in both MigrateOAuthErrorEnum and TamErrorEnum produces one
                    // entry under each key.
                    MigrateOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                        matched to it
                    }
                }.toMap()
                    .plus(
                        errorResponse.errors.mapNotNull {
                            TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                                matched to it
                            }
                        }.toMap()
                    )
            }

    /**
     * The request is wrapped in OAuthDto and sent with the optional token and the current
     * navigation title. A null data payload becomes the same "Null data" failure as in
     * migrateOAuth before errors are mapped.
     */
    override fun triggerDeviceVerification(token: String?, request: DeviceVerificationRequestDto):
            Single<Either<OAuthServiceError<TriggerDeviceVerificationOAuthErrorCode>, DeviceVerificationResponseDto>> = snitchToAnalytics(
        oAuthAPI.triggerDeviceVerification(
            token = token,
            navigation = NavigationController.getTitle(),
            request = OAuthDto(data = request)
        ),
        "triggerDeviceVerification"
    )
        .map { it.data ?: throw MacServiceThrowable("Null data") }
        .transformToEither { errorResponse ->
            errorResponse.errors.mapNotNull {
                // Matching uses TriggerDeviceVerificationOAuthErrorEnum, the same error type that
                // checkDeviceVerification reuses.
                TriggerDeviceVerificationOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                    matched to it
                }
            }.toMap()
            .plus(
                errorResponse.errors.mapNotNull {
                    TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                        matched to it
                    }
                }.toMap()
            )
        }

    /**
     * Shares the trigger operation's error code type, so callers handle both verification calls'
     * errors with one enum. Any success status other than 200, such as 204, maps to false instead
     * of an error.
     */
    override fun checkDeviceVerification(token: String?, request: DeviceVerificationRequestDto):
            Single<Either<OAuthServiceError<TriggerDeviceVerificationOAuthErrorCode>, Boolean>> = snitchToAnalytics(
        oAuthAPI.checkDeviceVerification(
            token = token,
            navigation = NavigationController.getTitle(),
            request = OAuthDto(data = request)
        ),
        "checkDeviceVerification"
    )
        // Only an HTTP 200 response counts as verified
        .map { it.code() == 200 }
        .transformToEither { errorResponse ->
            errorResponse.errors.mapNotNull {
                // Same case-insensitive, first-match lookup as above. Unmatched codes disappear
                // from the map, so a response made only of unknown codes yields an empty map.
                TriggerDeviceVerificationOAuthErrorEnum.values().firstOrNull { oauthError -> oauthError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                    matched to it
                }
            }.toMap()
            .plus(
                errorResponse.errors.mapNotNull {
                    TamErrorEnum.values().firstOrNull { tamError -> tamError.code.equals(it.code, ignoreCase = true) }?.let { matched ->
                        matched to it
                    }
                }.toMap()
            )
        }

}
