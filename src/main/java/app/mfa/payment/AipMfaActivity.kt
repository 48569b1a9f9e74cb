/*
 * Adapts MfaApi to MfaActivity for AIP activities, with a transaction type supplied by the caller.
 * Details come from getAoAip, approval acknowledges the activity, and decline reports completion
 * once isAuthorised succeeds.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipDto
import io.reactivex.Single
import app.mfa.repository.MfaApi

class AipMfaActivity(private val repository: MfaApi, private val aipAction: String) :
  MfaActivity<MfaAoAipDto> {

  override fun submit(
    identity: IdentifyMfaNotification,
    activityId: String?,
  ): Single<MfaAoAipDto> {
    return repository
      .acknowledgeActivity(identity, activityId)
      .toSingleDefault(MfaAoAipDto())
  }

  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoAipDto>> {
    return repository
      .isAuthorised(identity)
      .map { DenyResponse.Complete }
  }

  override val transactionType: String get() {
    return aipAction
  }

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoAipDto>> {
    return repository.getAoAip(activityId)
  }
}
