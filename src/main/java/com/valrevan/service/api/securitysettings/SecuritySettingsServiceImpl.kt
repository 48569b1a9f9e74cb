/*
 * Implements the security-settings calls by forwarding each one to ChannelServicesAPI and chaining
 * snitchToAnalytics with the matching request-name constant. Every method returns the API's Single
 * or Completable, so nothing runs until a caller subscribes. Only setSecurityPreference adds a
 * step: it runs checkSuccessStatus on the response and then toDataOrThrowable before the analytics
 * step. This service also overrides how a MacServiceThrowable is rebuilt.
 */
package com.valrevan.service.api.securitysettings

import analytics2.AnalyticsTracker

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper
import com.valrevan.service.api.securitysettings.model.RegisteredBrowserListDtoWrapper
import com.valrevan.service.api.securitysettings.model.RevokeAllTrustedBrowsersRequestDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceDtoWrapper
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import com.valrevan.service.api.securitysettings.model.UpdateBrowserNicknameRequestDto

import io.reactivex.Completable
import io.reactivex.Single

class SecuritySettingsServiceImpl(
    channelServicesAPI: ChannelServicesAPI,
    analytics: AnalyticsTracker
) :
    BaseChannelService(channelServicesAPI, analytics), SecuritySettingsService {

    /**
     * Builds a new MacServiceThrowable from only four values of the given one: httpStatusCode,
     * errorType, url and message.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable): MacServiceThrowable =
        macServiceThrowableOld.run {
            MacServiceThrowable(httpStatusCode, errorType, url, message)
        }

    override fun getLoginHistory(page: Int, pageSize: Int): Single<LoginHistoryDetailsListDtoWrapper> {
        return channelServicesAPI.getLoginHistory(page, pageSize)
            .snitchToAnalytics(SecuritySettingsService.REQUEST_GET_LOGIN_HISTORY)
    }

    override fun getRegisteredBrowsers(): Single<RegisteredBrowserListDtoWrapper> {
        return channelServicesAPI.getRegisteredBrowsers()
            .snitchToAnalytics(SecuritySettingsService.REQUEST_GET_REGISTERED_BROWSERS)
    }

    override fun getSecurityPreference(key: String): Single<SecurityPreferenceDtoWrapper> {
        return channelServicesAPI.getSecurityPreference(key)
            .snitchToAnalytics(SecuritySettingsService.REQUEST_GET_SECURITY_PREFERENCE)
    }

    /**
     * The key and value go out wrapped in a SecurityPreferenceUpdateDto. checkSuccessStatus runs
     * inside doOnSuccess, so an exception from it turns the success into an error before
     * toDataOrThrowable and snitchToAnalytics are reached. None of the other methods here apply
     * this status check.
     */
    override fun setSecurityPreference(key: String, value: String): Single<SecurityPreferenceUpdateDto> {
        return channelServicesAPI.setSecurityPreference(
            SecurityPreferenceUpdateDto(key, value)
        ).doOnSuccess { it.checkSuccessStatus() }.toDataOrThrowable()
            .snitchToAnalytics(SecuritySettingsService.REQUEST_SET_SECURITY_PREFERENCE)
    }

    /**
     * The whole fingerprints list is sent as it is in one RevokeAllTrustedBrowsersRequestDto
     * request, with no check for an empty list or duplicates.
     */
    override fun revokeAllTrustedBrowser(fingerprints: List<String>): Completable {
        return channelServicesAPI.revokeAllTrustedBrowsers(
            RevokeAllTrustedBrowsersRequestDto(
                fingerprints = fingerprints
            )
        ).snitchToAnalytics(SecuritySettingsService.REQUEST_REVOKE_ALL_TRUSTED_BROWSERS)
    }

    override fun revokeTrustedBrowser(fingerprint: String): Completable {
        return channelServicesAPI.revokeTrustedBrowser(fingerprint)
            .snitchToAnalytics(SecuritySettingsService.REQUEST_REVOKE_TRUSTED_BROWSER)
    }

    /**
     * The nickname parameter maps onto the DTO's browserNickname field, and the API method is
     * spelled updateBrowserNickname.
     */
    override fun updateBrowserNickName(fingerprint: String, nickname: String): Completable {
        return channelServicesAPI.updateBrowserNickname(
            UpdateBrowserNicknameRequestDto(
                fingerprint = fingerprint,
                browserNickname = nickname
            )
        ).snitchToAnalytics(SecuritySettingsService.REQUEST_UPDATE_BROWSER_NICKNAME)
    }
}
