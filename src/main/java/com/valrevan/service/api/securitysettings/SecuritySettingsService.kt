/*
 * Declares the security-settings calls: a paged login history, the registered browsers, reading
 * and writing one keyed preference, revoking one or several trusted browsers, and renaming a
 * browser. The companion holds one request-name constant for each call, and the implementation
 * passes each constant along with its request.
 */
package com.valrevan.service.api.securitysettings

import com.valrevan.service.api.ValrevanService
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper
import com.valrevan.service.api.securitysettings.model.RegisteredBrowserListDtoWrapper
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceDtoWrapper
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto

import io.reactivex.Completable
import io.reactivex.Single

interface SecuritySettingsService : ValrevanService {

    /**
     * The page and pageSize values are passed through unchanged, and nothing here checks their
     * range.
     */
    fun getLoginHistory(page: Int, pageSize: Int): Single<LoginHistoryDetailsListDtoWrapper>

    fun getRegisteredBrowsers(): Single<RegisteredBrowserListDtoWrapper>

    fun getSecurityPreference(key: String): Single<SecurityPreferenceDtoWrapper>

    fun setSecurityPreference(
        key: String,
        value: String
    ): Single<SecurityPreferenceUpdateDto>

    /**
     * The method name is singular, but the constant paired with it is
     * REQUEST_REVOKE_ALL_TRUSTED_BROWSERS and its value is plural.
     */
    fun revokeAllTrustedBrowser(fingerprints: List<String>): Completable

    fun revokeTrustedBrowser(fingerprint: String): Completable

    fun updateBrowserNickName(
        fingerprint: String,
        nickname: String
    ): Completable

    /**
     * Each value here names one request, and the implementation passes it to snitchToAnalytics for
     * that call.
     */
    companion object {
        const val REQUEST_GET_LOGIN_HISTORY = "getLoginHistory"
        const val REQUEST_SET_SECURITY_PREFERENCE = "setSecurityPreference"
        const val REQUEST_GET_REGISTERED_BROWSERS = "getRegisteredBrowsers"
        const val REQUEST_GET_SECURITY_PREFERENCE = "getSecurityPreference"
        const val REQUEST_REVOKE_TRUSTED_BROWSER = "revokeTrustedBrowser"
        const val REQUEST_REVOKE_ALL_TRUSTED_BROWSERS = "revokeAllTrustedBrowsers"
        const val REQUEST_UPDATE_BROWSER_NICKNAME = "updateBrowserNickName"
    }
}
