/*
 * Contract for an OTP provider that switches polling on or off, streams clock progress and makes
 * an OTP from a challenge string.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.OtpSourceException
import au.com.valrevan.repository.mfa.model.ClockProgress

import io.reactivex.Completable
import io.reactivex.Observable

interface OtpSource {

    fun setPolling(polling: Boolean): Completable

    fun clockProgress(): Observable<ClockProgress>

    @Throws(OtpSourceException::class)
    fun generateOtp(challenge: String): String?
}
