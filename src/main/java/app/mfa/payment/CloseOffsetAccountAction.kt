/*
 * Implements the close-offset-account MFA activity directly on MfaApi, without a shared base
 * class. It reports the fixed type code CLOSE_OFFSET_ACCOUNT, forwards submit and detail lookups,
 * and maps any decline result to DenyResponse.Complete. isCancelled and getHistory keep the
 * interface defaults.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import io.reactivex.Single

class CloseOffsetAccountAction(private val repository: MfaApi) : MfaActivity<CloseAccountDetails> {

  private val transactionCode: String = "CLOSE_OFFSET_ACCOUNT"

  /**
   * Computed getter that returns the same constant each time.
   */
  override val transactionType: String get() {
    return transactionCode
  }

  override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<CloseAccountDetails> {
    return repository.fetchCloseAccount(identity, intentId)
  }

  /**
   * The authorisation Boolean is ignored, while errors from the call pass through.
   */
  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<CloseAccountDetails>> {
    return repository.isAuthorised(identity).map(CloseAccountDenyMapper)
  }

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<CloseAccountDetails>> {
    return repository.getCloseAccountDetails(activityId)
  }

  /**
   * This override and the two after it match the interface defaults and always return false.
   */
  override fun isPending(t: CloseAccountDetails): Boolean {
    return false
  }

  override fun isCompleted(t: CloseAccountDetails): Boolean {
    return false
  }

  override fun isRetryable(t: CloseAccountDetails): Boolean {
    return false
  }

  private object CloseAccountDenyMapper : Function1<Boolean, DenyResponse<CloseAccountDetails>> {
    override operator fun invoke(it: Boolean): DenyResponse<CloseAccountDetails> {
      return DenyResponse.Complete
    }
  }
}
