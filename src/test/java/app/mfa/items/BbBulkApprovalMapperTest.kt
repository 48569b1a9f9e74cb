/*
 * Builds bulk-approval rows from a two-intent payload parsed with Gson, where both payees are
 * marked private, and checks the payee text and how the list ends. The login's MAC equals the
 * first intent's creator id, so that payee keeps its name. The second intent has another creator,
 * so its payee is replaced by the private-payment text. The rows sit inside the last item's
 * bulkApprovalDetails.
 */
package app.mfa.items

import app.res2.R
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import com.google.gson.Gson
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BbBulkApprovalMapperTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun aPrivatePaymentsPayeeShowsOnlyToItsCreatorAndTheLastRowClosesTheList() {
        val dto = Gson().fromJson(
            """{"request_payload":{"data":{"initiation":{"intents":[
               {"task_type":"TRANSACTION","task_name":"Rent","intent_creator_id":"12345678","to_information":{"name":"Ann","is_private":true}},
               {"task_type":"TRANSACTION","task_name":"Wages","intent_creator_id":"87654321","to_information":{"name":"Bob","is_private":true}}]}}}}""",
            MfaBbBulkApprovalDto::class.java
        )
        val items = BbBulkApprovalMapper(resources)
            .buildItems(DataState(details = dto, userAccount = UserAccount(id = "user-1", mac = "12345678")), null)

        val rows = (items.last() as BbPaymentDetailsItem).item.bulkApprovalDetails!!.map { it.item }
        // Keeps only the rows whose key is the "to" label and takes each row's second value, the
        // payee text shown.
        val payees = rows.mapNotNull { it.item?.takeIf { (key) -> key == resources.getString(R.string.hme_payment_approval_bb_to) }?.second }
        // The creator sees a text that begins with the payee's name.
        assertTrue(payees[0].startsWith("Ann"))
        assertEquals(resources.getString(R.string.hme_payment_approval_private_payment), payees[1])
        // The final row closes both its group and the list, and it draws no separator.
        assertTrue(rows.last().isLastItem && rows.last().isLastGroup)
        assertFalse(rows.last().isWithSeparator)
    }
}
