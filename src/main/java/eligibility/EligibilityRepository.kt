package eligibility

import au.com.valrevan.repository.vrr.model.VrrEligibility
import io.reactivex.Single

/**
 * The Single emits one eligibility or an error; forceRefresh asks implementations to skip cached
 * data.
 */
interface EligibilityRepository {

    /**
     * Determines if a user is eligible for a Variable Rate Review (VRR).
     *
     * @param facilityResourceId The resource ID of the facility that a VRR will be checked for.
     * @param forceRefresh Forces a refresh of any cached data.
     * @return the [VrrEligibility] of the facility.
     */
    fun getEligibility(facilityResourceId: String, forceRefresh: Boolean): Single<VrrEligibility>
}
