/*
 * Turns an error response body and an HTTP status into a typed MacServiceThrowable. The body is
 * first parsed as one of two error shapes. Substring checks on the raw text then pick a specific
 * throwable, falling back to a business error. Any exception along the way yields an unknown-error
 * throwable, and the raw body is attached to whichever result is returned.
 */
package errors

import analytics2.AnalyticsTracker
import app.provider.Serializer
import com.valrevan.service.api.MacErrorConverter
import com.valrevan.service.api.NtbErrorResponse
import com.valrevan.service.api.bos.BosErrorResponse
import com.valrevan.service.api.exception.BusinessMacServiceThrowable
import com.valrevan.service.api.exception.ExpiredAccessTokenMacServiceThrowable
import com.valrevan.service.api.exception.HardLockedMacServiceThrowable
import com.valrevan.service.api.exception.InvalidAccessTokenMacServiceThrowable
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.exception.ResendChallengeSoftLockMacServiceThrowable
import com.valrevan.service.api.exception.UnAuthenticatedMacServiceThrowable
import com.valrevan.service.api.exception.UnknownMacServiceThrowable
import com.valrevan.service.api.exception.withBody
import com.valrevan.service.api.model.error.MacError
import io.reactivex.subjects.BehaviorSubject

class ErrorResponseConverter(
  serializer: Serializer,
  sslException: BehaviorSubject<Boolean>,
  analytics: AnalyticsTracker
) : MacErrorConverter(
  serializer, sslException, analytics
) {
  /**
   * These codes are matched as plain substrings of the raw JSON, not against parsed fields.
   */
  companion object {
    const val INVALID_CHALLENGE_SOFT_LOCK_CODE = "INVALID_CHALLENGE_SOFT_LOCK"
    const val RESEND_CHALLENGE_SOFT_LOCK_CODE = "RESEND_CHALLENGE_SOFT_LOCK"
    const val INVALID_ACCESS_TOKEN_CODE = "INVALID_ACCESS_TOKEN"
    const val EXPIRED_ACCESS_TOKEN_CODE = "EXPIRED_ACCESS_TOKEN"
    const val ACCOUNT_OTP_LOCKED = "ACCOUNT_OTP_LOCKED"
    const val KIND_UNAUTHENTICATED = "unauthenticated"
  }

  override fun getThrowableFromError(errorResponseJson: String, responseCode: Int): MacServiceThrowable {
    return try {
      // Tries NtbErrorResponse first and falls back to BosErrorResponse on any exception. If both
      // fail, the outer catch returns the unknown throwable, even when the body contains one of
      // the codes checked below.
      val error: MacError = try {
        serializer.deserialize(NtbErrorResponse::class.java, errorResponseJson)
      } catch (e: Exception) {
        serializer.deserialize(BosErrorResponse::class.java, errorResponseJson)
      }
      val kind = getKind(responseCode)
      // The first match wins. A body containing both INVALID_ACCESS_TOKEN and EXPIRED_ACCESS_TOKEN
      // becomes the invalid-token throwable, and either soft-lock code outranks both.
      when {
        errorResponseJson.contains(RESEND_CHALLENGE_SOFT_LOCK_CODE) ||
            errorResponseJson.contains(INVALID_CHALLENGE_SOFT_LOCK_CODE) -> ResendChallengeSoftLockMacServiceThrowable(error)

        errorResponseJson.contains(INVALID_ACCESS_TOKEN_CODE) -> InvalidAccessTokenMacServiceThrowable()
        errorResponseJson.contains(EXPIRED_ACCESS_TOKEN_CODE) -> ExpiredAccessTokenMacServiceThrowable()
        // Reached only when no code above matched and getKind returns unauthenticated.
        // ACCOUNT_OTP_LOCKED then selects the hard-lock throwable.
        kind == KIND_UNAUTHENTICATED -> {
          if (errorResponseJson.contains(ACCOUNT_OTP_LOCKED)) {
            HardLockedMacServiceThrowable()
          } else {
            UnAuthenticatedMacServiceThrowable()
          }
        }
        else -> BusinessMacServiceThrowable(error, responseCode, kind, "")
      }
    } catch (e: Exception) {
      UnknownMacServiceThrowable(responseCode, getKind(responseCode), "", e)
    }.withBody(errorResponseJson)
  }
}
