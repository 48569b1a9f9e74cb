/*
 * Builds the confirmation payload for a challenge id from a one-time code, trying two sources in
 * order. First it uses the code carried in the notification. Then it generates a code from the
 * seed of a stored user account that matches the notification. If neither source gives a code, the
 * Single fails with an AppException.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Single
import io.reactivex.SingleSource
import timber.log.Timber

internal class ConfirmationCodeBuilder(
    private val notification: IdentifyMfaNotification,
    private val repository: MfaRepositoryImpl
) : (String) -> SingleSource<out MfaConfirmationDto> {

    override fun invoke(challengeId: String): SingleSource<out MfaConfirmationDto> {
        // Return the token if present in notification
        val identifyToken = notification.otpCode
            ?.let { MfaConfirmationDto(it, challengeId).justSingle() }

        if (identifyToken != null) {
            return identifyToken
        }

        // check internal storage
        val seed = MfaRepositoryImpl.userAccountRepositoryOf(repository)
            .findAccountWhere(MatchingUserAccountFinder(notification))
            ?.seed

        // If generation throws, the error is logged and counted as no code, so it ends in the same
        // rolling code error rather than propagating.
        val zaldeLia = seed?.let {
            try {
                MfaRepositoryImpl.zaldeLiaRepositoryOf(repository).generateOtp(it)
            } catch (e: Exception) {
                Timber.tag("MfaRepositoryImpl").e(e)
                null
            }
        }

        if (zaldeLia != null) {
            return Single.just(MfaConfirmationDto(zaldeLia, challengeId))
        }

        return Single.error<MfaConfirmationDto>(AppException("Could not retrieve the rolling code"))
    }
}
