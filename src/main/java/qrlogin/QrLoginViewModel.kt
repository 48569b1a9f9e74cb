/*
 * Drives a QR-code login and publishes its progress through loginState. fetchMacForAuthCode asks
 * the auth service for the MAC linked to an auth code, then hands off to loginWithMac. That step
 * runs even when the lookup fails, using an empty MAC. loginWithMac rejects a MAC that is already
 * registered, then logs in with the auth code, runs an OTP unlock check and fetches the MAC token,
 * publishing loading, error or success. createFetchAuthCodeIntent and toLoginErrorType are
 * independent helpers: one builds a request intent, the other maps failures to QRLogInErrorTypes.
 */
package qrlogin

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth3.AuthService
import app.useraccount.UserAccountRepository
import accountfilter.hasSeed
import analytics.events.MacAndPasswordLoginEvent
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import au.com.valrevan.authenticator.qrcode.model.QRLogInErrorTypes
import au.com.valrevan.authenticator.qrcode.model.UserPrefetchData
import au.com.valrevan.authenticator.qrcode.model.UserStatus
import au.com.valrevan.utils.Resource
import au.com.valrevan.utils.RxViewModel
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.NetworkMacServiceThrowable
import com.valrevan.service.api.model.error.TamErrorResponse
import com.valrevan.service.api.model.error.TamRecoverErrorResponse
import com.valrevan.service.api.model.error.TamUnlockMacErrorResponse
import mfa.status.TwoFaStatus
import rx.extensions.addTo
import logging.MfaLogger
import java.security.SecureRandom
import javax.inject.Inject

class QrLoginViewModel @Inject constructor(
    private val schedulers: MfaLogger,
    private val userRepository: AuthService,
    private val analytics: AnalyticsTracker,
    private val userAccountRepository: UserAccountRepository,
) : RxViewModel() {

    /**
     * Holds the latest login result. On success the pair is prefetch data built from the token
     * status, plus the MAC used, which is "" when no MAC was obtained.
     */
    private val mutableLoginState = MutableLiveData<Resource<Pair<UserPrefetchData, String>>>()
    val loginState: LiveData<Resource<Pair<UserPrefetchData, String>>>
        get() = mutableLoginState

    /**
     * Each digit is drawn independently from 0–9 and concatenated as text, so leading zeros
     * survive, e.g. draws 0, 4, 0, 7 give "0407".
     */
    private fun randomFourDigitCode(): String {
        val r = SecureRandom()
        return r.nextInt(10).toString() + r.nextInt(10) + r.nextInt(10) + r.nextInt(10)
    }

    /**
     * true maps to Invalid with a fixed reason message and false maps to Valid, so the caller can
     * branch with a when on the sealed status.
     */
    private fun Boolean.toUserStatus() =
        if (this) UserStatus.Invalid("Twofa status unknown") else UserStatus.Valid

    private fun loginWithMac(authCode: String, mac: String) {

        // Refuse a MAC that is already registered, matched by MAC or by alias
        if (mac.isNotEmpty()) {
            // Only accounts with a seed and valid tokens count. A match is an exact MAC or an
            // alias equal after trimming, ignoring case, so alias " Work " matches MAC "work".
            val existingAccount = userAccountRepository.accounts
                .filter { it.hasSeed() }
                .filter { it.tokensValid }
                .firstOrNull { acct ->
                    acct.mac == mac || acct.alias?.trim().equals(mac.trim(), ignoreCase = true)
                }

            if (existingAccount != null) {
                // The duplicate is reported at once and no network call is made.
                mutableLoginState.value = Resource.error(Throwable("mac_already_added"))
                return
            }
        }

        // Each step starts only after the previous one succeeds, and the first failure skips the
        // rest and goes to onError, which resets the auth service. The OTP check's result is
        // ignored; it only has to succeed.
        userRepository.loginWithAuthCode(authCode)
            .flatMap {
                analytics.sendEvent2(AnalyticsEvent("login mac successful"))
                userRepository.checkOtpUnlock(randomFourDigitCode())
            }
            .flatMap {
                userRepository.fetchMacToken()
                    .doOnSuccess {
                        analytics.sendEvent2(TwoFaStatus.TwoFaStatusEvent(it))
                    }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { mutableLoginState.value = Resource.loading() }
            .subscribe(
                analytics = analytics,
                onError = {
                    mutableLoginState.value = Resource.error(it)
                    analytics.sendEvent2(MacAndPasswordLoginEvent(false))
                    analytics.sendEvent2(AnalyticsEvent("login mac flow failed"))
                    userRepository.reset()
                },
                onSuccess = { status ->
                    when (val userStatus = userRepository.isUsernameValid(status).toUserStatus()) {
                        is UserStatus.Invalid -> {
                            // The token status is passed to isUsernameValid. When it flags the
                            // user, the blocked event records the reason and the UI gets
                            // "invalid_user" instead of success.
                            analytics.sendEvent2(AnalyticsEvent("login mac flow blocked") {
                                addParameter("reason", userStatus.message)
                            })
                            mutableLoginState.value = Resource.error(Throwable("invalid_user"))
                        }
                        else -> {
                            analytics.sendEvent2(AnalyticsEvent("login mac flow successful"))
                            mutableLoginState.value =
                                Resource.success(UserPrefetchData(status) to mac)
                        }
                    }
                },
            )
            .addTo(disposables)
    }

    fun fetchMacForAuthCode(authCode: String) {
        // Both outcomes continue to loginWithMac. A failed lookup or a null MAC becomes "", which
        // skips the duplicate check there.
        userRepository.getQrCodeMac(authCode)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { mutableLoginState.value = Resource.loading() }
            .subscribe(
                analytics,
                onError = {
                    loginWithMac(authCode, "")
                },
                onSuccess = { qrLoginResponse ->
                    loginWithMac(authCode, qrLoginResponse.data.mac ?: "")
                },
            )
    }

    /**
     * Builds a fetch-auth-code intent carrying the non-null MACs of accounts that have a seed and
     * valid tokens.
     */
    fun createFetchAuthCodeIntent() = Intent().apply {
        action = "au.com.valrevan.banking.FETCH_AUTH_CODE"
        putExtra(Intent.EXTRA_TEXT, "code")
        val existingMacs =
            userAccountRepository.accounts.filter { it.hasSeed() && it.tokensValid }.mapNotNull { it.mac }.toTypedArray()
        putExtra("auth_code_existing_macs_key", existingMacs)
    }

    /**
     * The error code is taken from the field that matches the throwable and its wrapped error. The
     * code may be null, from a missing nested code or message, and is still passed to fromString.
     */
    fun toLoginErrorType(throwable: Throwable): QRLogInErrorTypes {
        val errorCode = when (throwable) {
            is NetworkMacServiceThrowable -> throwable.errorMessage
            is BusinessMacServiceThrowable -> {
                when (val error = throwable.macError) {
                    is TamErrorResponse -> error.error
                    is TamUnlockMacErrorResponse -> error.code
                    is TamRecoverErrorResponse -> error.error?.code
                    else -> throwable.message
                }
            }

            else -> {
                throwable.message
            }
        }
        return QRLogInErrorTypes.fromString(errorCode)
    }

}
