/*
 * Writes VrrMfaRequestResult.Success into an Android Parcel under Robolectric and reads it back,
 * checking that the VrrSubmit inside compares equal afterwards. One submission has a string, a
 * false flag and an ineligibility reason. The other has null in both optional slots, so both
 * present and null values are covered.
 */
package au.com.valrevan.mfa.model

import android.os.Parcel
import au.com.valrevan.repository.vrr.model.VrrAccountSubmit
import au.com.valrevan.repository.vrr.model.VrrSubmit
import au.com.valrevan.repository.vrr.model.VrrSubmitFacilityIneligibiltyReason
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A VRR approval's result crosses a Parcel with its submission, reason flag and accounts intact. */
@RunWith(RobolectricTestRunner::class)
class VrrMfaRequestResultTest {

    /**
     * writeParcelable records the class before the fields, and readParcelable needs a class loader
     * that can find that class. setDataPosition(0) rewinds the parcel so reading starts where
     * writing began.
     */
    private fun roundTrip(result: VrrMfaRequestResult.Success): VrrMfaRequestResult.Success {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(result, 0)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return parcel.readParcelable(javaClass.classLoader)!!
        } finally {
            // recycle in finally returns the parcel to its pool even when reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun successKeepsTheSubmissionWithAndWithoutAReason() {
        val accounts = listOf(VrrAccountSubmit("r1", true), VrrAccountSubmit("r2", false))
        val withReason = VrrSubmit(
            "t", false, VrrSubmitFacilityIneligibiltyReason.INELIGIBLE_REASON_NOT_ACCOUNT_OWNER, accounts
        )
        val withoutReason = VrrSubmit(null, true, null, accounts)

        // Equality here relies on VrrSubmit's equals, so the account list and the enum reason must
        // come back with equal contents.
        assertEquals(withReason, roundTrip(VrrMfaRequestResult.Success(withReason)).vrrSubmitResponse)
        assertEquals(withoutReason, roundTrip(VrrMfaRequestResult.Success(withoutReason)).vrrSubmitResponse)
    }
}
