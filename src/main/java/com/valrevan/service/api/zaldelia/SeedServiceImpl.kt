/*
 * Implements SeedService on top of ChannelServicesAPI, and every call wraps its stream with
 * snitchToAnalytics under one of the SeedService tag constants. A seed request builds a
 * RegisterZaldeLiaDto from the MAC and device id. Deletion sends a one-entry deactivation request.
 * The ping forwards the API's authenticatorPing stream. getValrevanThrowable overrides the
 * BaseChannelService hook.
 */
package com.valrevan.service.api.zaldelia

import analytics2.AnalyticsTracker
import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.devicemanagement.model.DeviceIdDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import com.valrevan.service.api.zaldelia.model.RegisterZaldeLiaDto
import com.valrevan.service.api.zaldelia.model.ZaldeLiaDto
import io.reactivex.Completable
import io.reactivex.Single

class SeedServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) : BaseChannelService(channelServicesAPI, analytics), SeedService {
    override fun deleteSeed(deviceId: String): Completable {
        // Wraps the single id in a one-element list, for example "abc" becomes [DeviceIdDto("abc",
        // true)]. The true flag is the same for every deletion.
        val deviceIdDtos = listOf(deviceId).map { DeviceIdDto(it, true) }
        return channelServicesAPI.deleteDevice(DeactivateDevicesRequestDto(deviceIdDtos)).snitchToAnalytics(SeedService.DELETE_ROLLING_CODE)
    }

    override fun getAuthenticatorPing(): Single<AuthenticatorPingDto> {
        // Uses the getSeed tag, not a ping-specific one, so pings and seed requests share one
        // analytics name.
        return channelServicesAPI.authenticatorPing.snitchToAnalytics(SeedService.REQUEST_ROLLING_CODE)
    }

    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable {
        // Builds a new instance from the old one's status code, error type, URL and message.
        return MacServiceThrowable(
            macServiceThrowableOld.httpStatusCode,
            macServiceThrowableOld.errorType,
            macServiceThrowableOld.url,
            macServiceThrowableOld.message
        )
    }

    /**
     * The response is unwrapped to its payload before being reported, so subscribers receive the
     * ZaldeLiaDto rather than the wrapper.
     */
    override fun getSeed(mac: String, deviceId: String): Single<ZaldeLiaDto> {
        // The DTO has only mutable nullable properties and a no-argument constructor, so its
        // fields are set one by one after it is created.
        val registerZaldeLiaDto = RegisterZaldeLiaDto()
        registerZaldeLiaDto.mac = mac
        registerZaldeLiaDto.deviceId = deviceId
        return channelServicesAPI.getSeed(registerZaldeLiaDto).toDataOrThrowable().snitchToAnalytics(SeedService.REQUEST_ROLLING_CODE)
    }
}
