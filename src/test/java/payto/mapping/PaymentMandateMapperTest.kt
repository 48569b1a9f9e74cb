/*
 * Feeds the mandate mapper DTOs parsed by Gson from snake_case JSON and checks the mapped state,
 * pending action id and pending changes. An amendment field equal to the mandate's value drops
 * out, a dash marks a field removed, and a missing mandate id makes the mapper throw.
 */
package payto.mapping

import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.repository.payto.model.RemovableField
import com.google.gson.Gson
import com.valrevan.service.api.payto.model.PaymentMandateDto
import mfa.errors.DravoTroException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PaymentMandateMapperTest {

    private fun dto(json: String): PaymentMandateDto = Gson().fromJson(json, PaymentMandateDto::class.java)

    /**
     * Builds an active mandate with auth required and one pending AMEND action; the amendment text
     * is inserted unquoted, so it must be a JSON object.
     */
    private fun amend(amendment: String) = dto(
        """{"mandate_id":"m1","mandate_status":"ACTIVE","auth_required":true,"description":"Gym",
           "transfer_arrangement":"weekly","last_client_action":"AMEND",
           "pending_actions":[{"pending_action_id":"p1","type":"AMEND","details":{"amendment":$amendment}}]}"""
    )

    @Test
    fun amendmentKeepsOnlyRealChangesAndRemovalSentinels() {
        val mandate = PaymentMandateMapper().toMandate(amend("""{"description":"Gym","transfer_arrangement":"-"}"""))

        // authRequired wins over lastClientAction AMEND
        assertEquals(PaymentMandate.State.ACTIVE_REQUIRE_AUTH, mandate.state)
        assertEquals("p1", mandate.pendingActionId)
        // The amended description equals the mandate's own value, so it is not a change.
        assertNull(mandate.pendingChanges!!.description)
        assertEquals(RemovableField.State.Removed, mandate.pendingChanges!!.transferArrangement!!.state)
    }

    @Test
    fun amendmentEqualToMandateLeavesNoPendingChanges() {
        // Both fields equal the mandate, so pendingChanges is expected to be null rather than
        // empty.
        val mandate = PaymentMandateMapper().toMandate(amend("""{"description":"Gym","transfer_arrangement":"weekly"}"""))

        assertNull(mandate.pendingChanges)
    }

    @Test(expected = DravoTroException::class)
    fun missingIdAbortsMapping() {
        PaymentMandateMapper().toMandate(dto("""{"mandate_status":"ACTIVE"}"""))
    }

    @Test
    fun unknownStatusCombinationMapsToUnknown() {
        // CREATED with next status CANCELLED has no mapped state of its own.
        assertEquals(PaymentMandate.State.UNKNOWN,
            PaymentMandateMapper().toMandate(dto("""{"mandate_id":"m2","mandate_status":"CREATED","next_status":"CANCELLED"}""")).state)
    }
}
