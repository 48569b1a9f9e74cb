/*
 * Robolectric test that feeds AmendAnnualPensionItemBuilder an inline update_to payload and reads
 * its key-value rows back as title and value pairs. Only escalation_type changes between the two
 * runs.
 */
package app.mfa.items

import app.res2.R
import au.com.valrevan.mfa.view.MfaKeyValueItem
import com.google.gson.Gson
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The amend annual pension rows: the frequency and escalation codes by name, and the percentage
 * only under a fixed escalation.
 */
@RunWith(RobolectricTestRunner::class)
class PensionItemRulesTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun anAmendedPensionNamesItsCodesAndShowsThePercentageOnlyForAFixedEscalation() {
        // Builds one DTO for each escalation code and keeps only the MfaKeyValueItem rows, so
        // other row types play no part in the comparison.
        fun rows(escalation: String) = AmendAnnualPensionItemBuilder(resources).buildItems(
            DataState(details = Gson().fromJson(
                """{"request_payload":{"update_to":{"payment_frequency":"A","escalation_type":"$escalation","escalation_percentage":"3"}}}""",
                MfaAoAmendAnnualPensionDetailsDto::class.java
            )), null
        ).filterIsInstance<MfaKeyValueItem>().map { it.kv1.title to it.kv1.value.toString() }
        val frequency = resources.getString(R.string.label_ao_amend_payment_frequency) to "Yearly"
        val escalation = resources.getString(R.string.label_ao_amend_escalation)

        // Code P reads Fixed % and brings the percentage row, which shows the payload's 3 as 3%.
        // Frequency code A reads Yearly in both runs.
        assertEquals(listOf(frequency, escalation to "Fixed %", resources.getString(R.string.label_ao_amend_escalation_percentage) to "3%"), rows("P"))
        // Code C reads CPI, and the percentage row is left out even though the payload still
        // carries 3.
        assertEquals(listOf(frequency, escalation to "CPI"), rows("C"))
    }
}
