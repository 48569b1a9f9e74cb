/*
 * Checks the texts the MFA screens show, built by the text providers over a Robolectric
 * application context so real string resources resolve. Most expected strings are read from the
 * same resources, so the tests pin which resource and arguments are chosen, not the wording.
 * styledWords reads back the parts of a Spanned result covered by WordStyleSpan. That separates
 * emphasised values from plain ones.
 */
package app.mfa.text

import android.content.Context
import android.text.Spanned
import app.res2.R
import org.robolectric.RuntimeEnvironment
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.payee.model.BbAccountDto
import com.valrevan.service.api.payee.model.BbPayeeDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spans.WordStyleSpan

/**
 * The texts an MFA request shows while it waits for approval and once it is approved or declined.
 */
@RunWith(RobolectricTestRunner::class)
class MfaTextsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * The cast to Spanned throws for a plain string, so this is used only on results expected to
     * carry spans.
     */
    private fun styledWords(text: CharSequence): List<String> =
        (text as Spanned).getSpans(0, text.length, WordStyleSpan::class.java).map {
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString()
        }

    @Test
    fun aRequestKindWithoutItsOwnLabelsUsesTheSharedOnes() {
        val texts = DefaultMfaTexts(context)
        // A null request kind falls back to the shared labels and an empty subtitle.
        assertEquals("Approve", texts.getApproveLabel(null))
        assertEquals("Deny", texts.getDenyLabel(null))
        assertEquals("", texts.getSubtitle(null))
        assertEquals(context.getString(R.string.mfa_title_action_required), texts.getTitle(null))
        // The approved step pairs the approved message with the (absent) secondary message.
        assertEquals(Pair(context.getString(R.string.mfa_success_default), null), texts.getActionLabels("x", true))
    }

    @Test
    fun theAdviserIsNamedAndStyledInTheTitleOnlyWhenKnown() {
        val texts = ClientIdentityVerificationText(context)
        // Only the staff first name is set; the title formats it into the verification string and
        // styles that name alone.
        val title = texts.getTitle(ClientIdentityVerificationDetailsDto(staffFirstName = "Alex"))
        assertEquals(context.getString(R.string.mfa_title_client_identity_verification, "Alex"), title.toString())
        assertEquals(listOf("Alex"), styledWords(title))
        // Without a staff name the title is empty, not the format string with a gap.
        assertEquals("", texts.getTitle(ClientIdentityVerificationDetailsDto()).toString())
    }

    @Test
    fun valuesListedToSkipAreFormattedButNotStyled() {
        val texts = DefaultMfaTexts(context)
        // The first argument is also in the skip list, so it is substituted but not styled, while
        // the amount is both substituted and styled.
        val text = texts.formatMessage("%1\$s sent %2\$s", context, MfaTitleType.MFA_TITLE_LANDING, listOf("Sam"), "Sam", "\$5.00")
        assertEquals("Sam sent \$5.00", text.toString())
        assertEquals(listOf("\$5.00"), styledWords(text))
    }

    @Test
    fun anApprovedPayeeIsNamedByNicknameThenAccountName() {
        val texts = BbPayeeTextProvider(context)
        // A nickname wins over the account name.
        val named = texts.getApprovedMessage(BbPayeeDto(nickname = "Rent", bankAccount = BbAccountDto(accountName = "J Citizen")), null)
        assertEquals(context.getString(R.string.mfa_success_header_add_bb_payee, "Rent"), named.toString())
        val byAccount = texts.getApprovedMessage(BbPayeeDto(bankAccount = BbAccountDto(accountName = "J Citizen")), null)
        assertEquals(context.getString(R.string.mfa_success_header_add_bb_payee, "J Citizen"), byAccount.toString())
        // With neither name the no-nickname string is used; a payee has no rejected message.
        assertEquals(context.getString(R.string.mfa_success_header_add_bb_payee_no_nickname), texts.getApprovedMessage(BbPayeeDto(), null))
        assertNull(texts.getRejectedMessage(BbPayeeDto()))
    }
}
