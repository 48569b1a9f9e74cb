/*
 * Pairs activity details for submission with an eligibility value that may be null.
 */
package au.com.valrevan.repository.mfa.model

import au.com.valrevan.repository.vrr.model.VrrEligibility
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsDto

data class MfaVrrSubmit(val mfaDetails: MfaVrrSubmitActivityDetailsDto, val eligibility: VrrEligibility?)
