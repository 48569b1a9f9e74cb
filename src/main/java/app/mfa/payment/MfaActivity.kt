/*
 * Contract for one MFA-protected transaction type, where submit, decline and detail fetch each
 * return a Single. History defaults to None and every status predicate defaults to false, so
 * implementers override only what they need.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

interface MfaActivity<T : Any> {
  fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<T>
  fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<T>>
  val transactionType: String
  fun getActivityDetails(activityId: String): Single<MfaDetailsResult<T>>
  fun getHistory(intentId: String): Single<HistoryResponse> = Single.just(HistoryResponse.None)
  fun isPending(t: T): Boolean = false
  fun isCompleted(t: T): Boolean = false
  fun isCancelled(t: T): Boolean = false
  fun isRetryable(t: T): Boolean = false
}
