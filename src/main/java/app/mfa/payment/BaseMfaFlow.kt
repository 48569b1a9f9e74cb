/*
 * Serves the application-submitting MFA activity by passing submit, detail lookup and decline to
 * the matching MfaApi calls. Every status check reports false, and declining turns any
 * authorisation result into DenyResponse.Complete. Subclasses must supply transactionType, which
 * this class leaves abstract.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import io.reactivex.Single

abstract class BaseMfaFlow(private val repository: MfaApi) : MfaActivity<MfaApplicationSubmittingActivityDetailsWrapperDto> {
  override fun isPending(t: MfaApplicationSubmittingActivityDetailsWrapperDto): Boolean {
    return false
  }

  override fun isCompleted(t: MfaApplicationSubmittingActivityDetailsWrapperDto): Boolean {
    return false
  }

  /**
   * Defers to the MfaActivity default, which returns false.
   */
  override fun isCancelled(dto: MfaApplicationSubmittingActivityDetailsWrapperDto): Boolean {
    return super.isCancelled(dto)
  }

  override fun isRetryable(t: MfaApplicationSubmittingActivityDetailsWrapperDto): Boolean {
    return false
  }

  override fun submit(identity: IdentifyMfaNotification, intentId: String?): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> {
    return repository.fetchApplicationSubmitting(identity, intentId)
  }

  /**
   * The mapper discards the Boolean from isAuthorised. Only an error from that call changes the
   * outcome, because map does not run on an error signal.
   */
  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaApplicationSubmittingActivityDetailsWrapperDto>> {
    return repository
      .isAuthorised(identity)
      .map(ApplicationDenyMapper)
  }

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>> {
    return repository.getApplicationSubmittingDetails(activityId)
  }

  /**
   * Stateless singleton, so one instance serves every declineMfa call.
   */
  private object ApplicationDenyMapper : Function1<Boolean, DenyResponse<MfaApplicationSubmittingActivityDetailsWrapperDto>> {
    override operator fun invoke(it: Boolean): DenyResponse<MfaApplicationSubmittingActivityDetailsWrapperDto> {
      return DenyResponse.Complete
    }
  }
}
