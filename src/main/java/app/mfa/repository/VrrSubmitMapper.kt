/*
 * Pairs the activity details captured at construction with each VRR eligibility it receives,
 * building a new MfaVrrSubmit from both.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import au.com.valrevan.repository.vrr.model.VrrEligibility
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsDto

internal class VrrSubmitMapper(private val dto: MfaVrrSubmitActivityDetailsDto) : Function1<VrrEligibility, MfaVrrSubmit> {
    override fun invoke(it: VrrEligibility): MfaVrrSubmit = MfaVrrSubmit(dto, it)
}
