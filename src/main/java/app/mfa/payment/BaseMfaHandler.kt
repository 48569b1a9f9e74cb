/*
 * Serves the account-opening MFA activity by passing submit, detail lookup and decline straight to
 * MfaApi. All four status checks answer false, and declining turns any authorisation answer into
 * DenyResponse.Complete. Subclasses such as TxnAccountOpeningAction provide transactionType.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import io.reactivex.Single

abstract class BaseMfaHandler(private val repository: MfaApi) : MfaActivity<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
  override fun isPending(t: MfaOpeningAccountSubmittingActivityDetailsWrapperDto): Boolean {
    return false
  }

  override fun isCompleted(t: MfaOpeningAccountSubmittingActivityDetailsWrapperDto): Boolean {
    return false
  }

  /**
   * Goes through the interface default, which answers false.
   */
  override fun isCancelled(dto: MfaOpeningAccountSubmittingActivityDetailsWrapperDto): Boolean {
    return super.isCancelled(dto)
  }

  override fun isRetryable(t: MfaOpeningAccountSubmittingActivityDetailsWrapperDto): Boolean {
    return false
  }

  /**
   * intentId may be null and is forwarded unchanged.
   */
  override fun submit(
    identity: IdentifyMfaNotification, intentId: String?
  ): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
    return repository.fetchOpeningAccountSubmitting(identity, intentId)
  }

  /**
   * Whether isAuthorised emits true or false, the result is Complete. A failed call reaches the
   * subscriber as an error instead.
   */
  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>> {
    return repository
      .isAuthorised(identity)
      .map(OpeningAccountDenyMapper)
  }

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>> {
    return repository.getOpeningAccountSubmittingDetails(activityId)
  }

  /**
   * Singleton that ignores its argument and never returns data.
   */
  private object OpeningAccountDenyMapper :
    Function1<Boolean, DenyResponse<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>> {
    override operator fun invoke(it: Boolean): DenyResponse<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
      return DenyResponse.Complete
    }
  }
}
