/*
 * Connects MfaApi to MfaActivity for amending annual pension details, under a fixed transaction
 * type string.
 */
package app.mfa.payment

import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsDto
import io.reactivex.Single
import app.mfa.repository.MfaApi

class AmendAnnualPensionMfaActivity(
  private val repository: MfaApi,
) : MfaActivity<MfaAoAmendAnnualPensionDetailsDto> {
  override val transactionType: String get() = "AMEND_ANNUAL_PENSION_DETAILS"

  override fun getActivityDetails(activityId: String): Single<MfaDetailsResult<MfaAoAmendAnnualPensionDetailsDto>> =
    repository.getAoAmendAnnualPensionDetails(activityId)

  override fun submit(
    identity: IdentifyMfaNotification,
    activityId: String?,
  ): Single<MfaAoAmendAnnualPensionDetailsDto> =
    repository.acknowledgeActivity(identity, activityId)
      .toSingleDefault(MfaAoAmendAnnualPensionDetailsDto())

  override fun declineMfa(identity: IdentifyMfaNotification): Single<DenyResponse<MfaAoAmendAnnualPensionDetailsDto>> =
    repository.isAuthorised(identity)
      .map { DenyResponse.Complete }
}
