/*
 * Robolectric tests that check the rows two MFA item builders make from a DataState:
 * CmaJointItemBuilder for a CMA joint approval, and PurchaseRequestItemMapper for a purchase
 * request. Details are parsed from inline JSON with Gson, so each case controls one status field.
 * The expected rows are compared by equality with what the builders return.
 */
package app.mfa.items

import app.res2.ResourceIds
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import com.google.gson.Gson
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MfaRowBuildersTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Only the status varies between calls; the bsb and account number stay fixed so the finished
     * case can assert them.
     */
    private fun cma(status: String) = Gson().fromJson(
        """{"data":{"response_payload":{"status":"$status","bsb":"062-000","account_number":"1234"}}}""",
        MfaCmaJointApprovalActivityDetailsWrapperDto::class.java
    )

    @Test
    fun cmaJointPendingShowsOnlyTheSubtitleAndDoneShowsTheAccount() {
        val builder = CmaJointItemBuilder(resources)
        // With status pending_pega and no result, the builder returns just the pending subtitle
        // and no key-value rows.
        assertEquals(
            listOf(SubtitleLineItem(resources.getString(ResourceIds.mfa_pending_pega_txt))),
            builder.buildItems(DataState(details = cma("pending_pega")), null)
        )
        // The details still say pending but the result says completed, and the account rows
        // appear; the account type value is not in the JSON, so the builder supplies it.
        assertEquals(
            listOf(
                MfaKeyValueItem("BSB", "062-000"),
                MfaKeyValueItem("Account Number", "1234"),
                MfaKeyValueItem("Account type", "Joint account")
            ),
            builder.buildItems(DataState(details = cma("pending"), result = cma("completed")), null)
        )
    }

    @Test
    fun purchaseRequestWithoutDetailsShowsTheErrorAndRetry() {
        // There are no details, only an error message, so the mapper returns a message card and
        // then a retry card.
        val items = PurchaseRequestItemMapper(resources)
            .buildItems(DataState<PurchaseRequestDto>(errorMessage = "Failed"), null)
        assertEquals("Failed", (items[0] as MessageCardItem).message)
        assertTrue(items[1] is TryAgainMessageCardItem)
    }
}
