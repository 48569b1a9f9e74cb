/*
 * Checks how IdentifyMfaNotificationParser turns a push message's string map into a pending
 * action. It covers which fields are copied, which are required, how the category filter works and
 * how time-to-live seconds become milliseconds. Each test calls parse on a map made from the
 * shared payment map by adding or removing single keys. The first test also wraps the result in a
 * background push event to check the category and parameters that event carries.
 */
package app.res2

import app.mfa.event.MfaPushEvent
import com.valrevan.service.api.mfa.MfaService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** A push message's data map turned into a pending action, and the rules of that mapping. */
class IdentifyMfaNotificationParserTest {

    private val parser = IdentifyMfaNotificationParser()

    /**
     * Holds every key parse requires, plus trace id, attempt count, event time and time to live.
     * Kotlin's map plus replaces the value of a key already present, so the other tests change one
     * field at a time.
     */
    private val payment = mapOf(
        "category" to "IDENTITY_MFA",
        "activity_type" to "PAYMENT",
        "challenge_id" to "c1",
        "title" to "Approve payment",
        "body" to "Pay \$10 to Bob",
        "mac_id" to "12345678",
        "otp_code" to "654321",
        "activity_id" to "a1",
        "mgl_trace_id" to "t1",
        "challengeAttemptCount" to "2",
        "eventTime" to "2024-01-02T03:04:05+10:00",
        "time_to_live" to "60",
    )

    @Test
    fun aPushMessageBecomesAPendingActionTrackedWithItsAction() {
        val notification = parser.parse(payment)!!

        // The action's id is taken from challenge_id, so both read c1.
        assertEquals("c1", notification.id)
        assertEquals("c1", notification.challengeId)
        assertEquals("PAYMENT", notification.action)
        assertEquals("a1", notification.activityId)
        assertEquals("12345678", notification.macId)
        assertEquals("654321", notification.otpCode)
        assertEquals("Pay \$10 to Bob", notification.body)
        assertEquals("t1", notification.traceId)
        // The attempt count arrives as the string 2 and comes back as the Int 2.
        assertEquals(2, notification.challengeAttemptCount)
        assertEquals("2024-01-02T03:04:05+10:00", notification.createdTime)
        assertEquals(MfaService.ChallengeType.PUSH_NOTIFICATION, notification.challengeType)
        // time_to_live is in seconds, so 60 becomes 60_000 ms. Without initial_activity_ttl no
        // separate challenge time is set, which leaves it null.
        assertEquals(60_000L, notification.ttlInMillis)
        assertNull(notification.challengeTtlInMillis)

        // The background event takes its action parameter from the parsed action, here PAYMENT.
        val event = MfaPushEvent.Background(notification)
        assertEquals("mfa_push_received", event.category)
        assertEquals("background", event.getExtraParameterValue("interaction"))
        assertEquals("PAYMENT", event.getExtraParameterValue("action"))
    }

    @Test
    fun onlyTheIdentityMfaCategoryIsParsed() {
        // Another category and a missing category both give null rather than an error. The next
        // lines show the category check ignores case: identity_mfa matches IDENTITY_MFA.
        assertNull(parser.parse(payment + ("category" to "marketing")))
        assertNull(parser.parse(payment - "category"))
        assertFalse(parser.isMfaCategory(emptyMap()))
        assertTrue(parser.isMfaCategory(mapOf("category" to "identity_mfa")))
    }

    @Test
    fun aDeleteNeedsNoActivityTypeBodyOrCode() {
        // A delete message carries delete=TRUE and only the challenge, mac and activity ids. Its
        // action becomes DELETE, the missing body and code become empty strings, and the title
        // falls back to a fixed text.
        val delete = parser.parse(
            mapOf("category" to "identity_mfa", "delete" to "TRUE", "challenge_id" to "c1", "mac_id" to "m", "activity_id" to "a1")
        )!!

        assertEquals("DELETE", delete.action)
        assertEquals("", delete.body)
        assertEquals("", delete.otpCode)
        assertEquals("Action required!", delete.title)
    }

    @Test
    fun aMissingRequiredFieldIsReported() {
        // Removing any one of these six keys from an otherwise full map makes parse throw
        // MissingFieldException naming that key. A normal return reaches fail and fails the test.
        for (field in listOf("activity_type", "challenge_id", "body", "mac_id", "otp_code", "activity_id")) {
            try {
                parser.parse(payment - field)
                fail("no error without $field")
            } catch (e: MissingFieldException) {
                assertEquals("field $field missing", e.message)
            }
        }
    }

    @Test
    fun timesToLiveAreSecondsWithThreeMinutesForAbsentOrInvalidValues() {
        // A negative or non-numeric time to live falls back to 180 seconds, which is 180_000 ms.
        assertEquals(180_000L, parser.parse(payment + ("time_to_live" to "-5"))!!.ttlInMillis)
        assertEquals(180_000L, parser.parse(payment + ("time_to_live" to "soon"))!!.ttlInMillis)

        // A PayTo action lives for the activity's time; the push's own time becomes the challenge's.
        val payTo = parser.parse(payment + ("activity_type" to "PAYTO_AUTHENTICATE") + ("initial_activity_ttl" to "600"))!!
        // 600 s gives 600_000 ms for the action, and the push's own 60 s gives 60_000 ms for the
        // challenge.
        assertEquals(600_000L, payTo.ttlInMillis)
        assertEquals(60_000L, payTo.challengeTtlInMillis)
    }
}
