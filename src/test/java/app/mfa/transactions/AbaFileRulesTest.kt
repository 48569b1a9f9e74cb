/*
 * Checks the ABA file screen's rules: the item builder's row order and pagination footer, and the
 * mapping from the bank's JSON file to MfaAbaFileDetails. The builder tests feed a file with one
 * debtor and one creditor. They read the rows back as account names, so both the order and the
 * trailing footer show up as a list. Strings come from a provider that returns empty text. The
 * mapper test parses raw JSON with Gson into the service wrapper before mapping, covering how rows
 * are merged and how amounts are signed.
 */
package app.mfa.transactions

import au.com.valrevan.authenticator.mfa.view.MfaPaginationErrorItem
import au.com.valrevan.authenticator.mfa.view.widget.MfaPaginationSpaceItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MFAFileTransactionItem
import au.com.valrevan.repository.mfa.model.ABAType
import au.com.valrevan.repository.mfa.model.MfaAbaFileDetails
import au.com.valrevan.repository.mfa.model.TransactionUiDetails
import com.google.gson.Gson
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper
import mfa.mapper.AbaFileMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The ABA file's rules: which side leads, the pagination footer, and how the bank's file maps to rows. */
class AbaFileRulesTest {

    /**
     * One debtor at -10 and one creditor at +10 with distinct names; a non-null pageToken marks a
     * further page.
     */
    private fun file(type: ABAType, pageToken: String?) = MfaAbaFileDetails("F", BigDecimal.TEN, 1, 1, 2, type,
        debtors = listOf(TransactionUiDetails("Payer", "063-000 1", BigDecimal("-10"))),
        creditors = listOf(TransactionUiDetails("Payee", "063-000 2", BigDecimal("10"))), pageToken = pageToken)

    /**
     * A transaction row reads as its account name and any other row as its class's simple name, so
     * footer rows show up by type.
     */
    private fun rows(items: List<BaseItem<*, *>>) =
        items.map { ((it as? MFAFileTransactionItem)?.item as? MFAFileTransactionItem.ItemData)?.accountName ?: it::class.simpleName }

    @Test
    fun directDebitsListCreditorsFirstAndTransfersDebtorsFirst() {
        val builder = AbaFileItemBuilder(StubStrings)
        // DD lists the creditor first, TRF the debtor first.
        assertEquals(listOf("Payee", "Payer"), rows(builder.buildItems(file(ABAType.DD, null), false, false)))
        assertEquals(listOf("Payer", "Payee"), rows(builder.buildItems(file(ABAType.TRF, null), false, false)))
    }

    @Test
    fun aFurtherPageAddsALoadingRowOrTheErrorRowAfterAFailedPage() {
        val builder = AbaFileItemBuilder(StubStrings)
        // With a page token and the third flag false, the last row is the loading space item.
        assertEquals(MfaPaginationSpaceItem::class.simpleName, rows(builder.buildItems(file(ABAType.TRF, "p2"), false, false)).last())
        // The same file with the third flag true ends with the error row instead.
        assertEquals(MfaPaginationErrorItem::class.simpleName, rows(builder.buildItems(file(ABAType.TRF, "p2"), false, true)).last())
    }

    @Test
    fun aBpayFileMergesTheRowsOfOneAccountAndShowsDebitsNegative() {
        val json = """{"data":{"initiation":{"file_reference":"bills.txt","file_type":"BPAY","number_of_transactions":3,
            "pmt_inf":{"pmt_mtd":"TRF","debtor":[{"amount":30,"debtor_account":{"name":"Ops","issuer":"063-000","identification":"1"}}],
            "cdt_trf_tx_inf":[{"amount":10,"creditor_account":{"name":"Power","issuer":"1234","identification":"9"}},
                {"amount":5,"creditor_account":{"name":"Power","issuer":"1234","identification":"9"}},
                {"amount":20,"creditor_account":{"name":"Water","issuer":"5678","identification":"8"}}]}}}}"""
        val details = AbaFileMapper().toAbaFileDetails(Gson().fromJson(json, MfaBbPaymentFilesWrapper::class.java))

        // The file reference "bills.txt" loses its extension.
        assertEquals("bills", details.fileName)
        // The two Power rows share issuer and identification, so they merge to 10 + 5 = 15; Water
        // stays at 20, after Power.
        assertEquals(listOf("Power" to BigDecimal(15), "Water" to BigDecimal(20)), details.creditors.map { it.accountName to it.amount })
        // The debtor's 30 is shown as -30.
        assertEquals(listOf(BigDecimal(-30)), details.debtors.map { it.amount })
    }

    /**
     * Every lookup returns an empty string, so builder output is compared by structure, not text.
     */
    private object StubStrings : au.com.valrevan.utils.ResourceProvider {
        override fun getResourceString(id: Int) = ""
        override fun getResourceString(id: Int, vararg args: Any?) = ""
        override fun getQuantityString(pluralsRes: Int, amount: Int, vararg formatArgs: Any) = ""
    }
}
