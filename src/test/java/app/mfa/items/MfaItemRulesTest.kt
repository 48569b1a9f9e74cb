/*
 * Checks the rows that PaymentItemMapper and SecurityPreferenceItemMapper build from DTOs parsed
 * with Gson. For a payment, the response payload's values win over the request's, and a receipt
 * number that is only spaces adds no row. For a change from Paranoid to Intermediate, the last
 * row's note depends on the mapper's flags.
 */
package app.mfa.items

import app.accounts.formatAmount
import app.payment2.StringHelper
import app.res.StringIds
import app.res2.R
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import com.google.gson.Gson
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.DeviceClockTimeSource
import java.math.BigDecimal

/**
 * Rules the MFA row builders rest on: which payment the rows describe, and the note of a security
 * level change.
 */
@RunWith(RobolectricTestRunner::class)
class MfaItemRulesTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    @Test
    fun aPaymentDescribesTheBanksResponseOverTheRequestAndSkipsABlankReceipt() {
        val details = Gson().fromJson(
            """{"request_payload":{"paymentType":"funds_transfer","amount":10,"toAccountName":"Old"},
               "response_payload":{"data":{"paymentType":"funds_transfer","amount":25.5,"receiptNumber":" ",
               "toAccountName":"Ann","bsbCode":"062000","toAccountNumber":"1234"}}}""",
            MfaPaymentActivityDetailsDto::class.java
        )
        // The device-clock time source supplies the date row. The null second argument is passed
        // as the callers' own tests do.
        val items = PaymentItemMapper(resources, DeviceClockTimeSource()).buildItems(DataState(details = details), null)

        // The amount is 25.5 from the response, not the request's 10.
        assertEquals(MfaKeyValueItem(resources.getString(R.string.msg_payment_item_title_amount), BigDecimal("25.5").formatAmount()), items[0])
        val to = items[1] as KeyDoubleValueItem
        assertEquals("Ann", to.line1)
        // The destination's second line is the formatted BSB, then " | ", then the account number.
        assertEquals("${StringHelper.formatPostcode("062000")} | 1234", to.line2)
        assertEquals("When", (items[2] as MfaKeyValueItem).kv1.title)
        // Amount, destination and When make three rows. The blank receipt adds none.
        assertEquals(3, items.size)
    }

    @Test
    fun leavingParanoidForIntermediateNotesARemovedChallengeBeforeThePhoneAndEmailFlags() {
        val change = Gson().fromJson("""{"old_value":"Paranoid","value":"Intermediate"}""", SecurityPreferenceUpdateDto::class.java)
        // The constructor's first two flags say whether a challenge was removed and whether phone
        // or email challenges apply. The note is the last row's value.
        fun note(removed: Boolean, phone: Boolean) =
            (SecurityPreferenceItemMapper(resources, removed, phone, false).buildItems(DataState(details = change), null).last() as MfaKeyValueItem).kv1.value

        // A removed challenge gives its own note even when the phone flag is on.
        assertEquals(resources.getString(StringIds.mfa_security_challenge_removed), note(removed = true, phone = true))
        assertEquals(resources.getString(StringIds.mfa_security_not_challenged_by_phone_or_email), note(removed = false, phone = false))
        // With nothing removed, the phone flag alone chooses between the two phone-or-email notes.
        assertEquals(resources.getString(StringIds.mfa_security_challenged_by_phone_or_email), note(removed = false, phone = true))
    }
}
