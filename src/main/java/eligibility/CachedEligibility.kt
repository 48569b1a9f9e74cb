/*
 * Wraps a VrrEligibility as a ResponseModel, taking its received time from the constructor, which
 * defaults to ResponseModel.currentTime().
 */
package eligibility

import app.payment2.ResponseModel
import au.com.valrevan.repository.vrr.model.VrrEligibility

class CachedEligibility(val eligibility: VrrEligibility, timeReceived: Long = ResponseModel.currentTime()) : ResponseModel() {
    override var timeReceived: Long = timeReceived
}
