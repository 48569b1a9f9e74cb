package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.a0_2

/**
 * Contract for one MFA transaction type. The status checks default to false, and history defaults
 * to wrapping HistoryResponse.None.
 */
interface MfaActivity<T : Any> {
  fun submit(identity: IdentifyMfaNotification, intentId: String?): a0_2<T>
  fun declineMfa(identity: IdentifyMfaNotification): a0_2<DenyResponse<T>>
  fun getTransactionType(): String
  fun getActivityDetails(activityId: String): a0_2<MfaDetailsResult<T>>
  fun getHistory(intentId: String): a0_2<HistoryResponse> = a0_2.E(HistoryResponse.None)
  fun isPending(t: T): Boolean = false
  fun isCompleted(t: T): Boolean = false
  fun isCancelled(t: T): Boolean = false
  fun isRetryable(t: T): Boolean = false
}
