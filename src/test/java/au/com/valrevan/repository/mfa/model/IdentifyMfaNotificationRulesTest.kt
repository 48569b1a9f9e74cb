/*
 * Checks which IdentifyMfaNotification actions are approved by push under three group flags and a
 * global push switch. It also checks how MFA time strings with a compact offset parse to epoch
 * milliseconds.
 */
package au.com.valrevan.repository.mfa.model

import com.valrevan.service.api.mfa.MfaService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Instant

class IdentifyMfaNotificationRulesTest {

    /**
     * Builds a notification in which only the action changes; all other fields are fixed.
     */
    private fun notification(action: String) = IdentifyMfaNotification(
        id = "n1", title = "Approve", body = "body", macId = "12345678",
        challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION,
        action = action, activityId = "a1", createdTime = "2024-01-02T03:04:05+1000"
    )

    @Test
    fun eachActionGroupIsApprovedByItsOwnPushFlagOnlyWhilePushIsOn() {
        // A CDR login is approved by push whatever the flags say.
        assertTrue(notification(IdentifyMfaNotification.ACTION_CDR_LOGIN).shouldActionBeApprovedByPush(false, false, false, false))

        // A payee creation action follows bbPush alone, and only while push is enabled.
        val bb = notification("BFS_PAYEE_CREATE")
        assertTrue(bb.shouldActionBeApprovedByPush(bbPush = true, aoPush = false, otherPush = false, isPushEnabled = true))
        assertFalse(bb.shouldActionBeApprovedByPush(bbPush = false, aoPush = true, otherPush = true, isPushEnabled = true))
        assertFalse(bb.shouldActionBeApprovedByPush(bbPush = true, aoPush = true, otherPush = true, isPushEnabled = false))

        // A super rollover follows aoPush, whatever the other two flags say.
        val ao = notification("SUPER_ROLLOVER")
        assertTrue(ao.shouldActionBeApprovedByPush(bbPush = false, aoPush = true, otherPush = false, isPushEnabled = true))
        assertFalse(ao.shouldActionBeApprovedByPush(bbPush = true, aoPush = false, otherPush = true, isPushEnabled = true))

        // A password change follows otherPush, whatever the other two flags say.
        val other = notification(IdentifyMfaNotification.ACTION_CHANGE_PASSWORD)
        assertTrue(other.shouldActionBeApprovedByPush(bbPush = false, aoPush = false, otherPush = true, isPushEnabled = true))
        assertFalse(other.shouldActionBeApprovedByPush(bbPush = true, aoPush = true, otherPush = false, isPushEnabled = true))
    }

    @Test
    fun mfaTimesParseWithOrWithoutMillisAndAnythingElseGivesNull() {
        // The +1000 offset has no colon, and the expected UTC instant is ten hours earlier, which
        // moves it back a day.
        assertEquals(Instant.parse("2024-01-01T17:04:05.123Z").toEpochMilli(), getMfaTimeInMillis("2024-01-02T03:04:05.123+1000"))
        assertEquals(Instant.parse("2024-01-01T17:04:05Z").toEpochMilli(), getMfaTimeInMillis("2024-01-02T03:04:05+1000"))
        // Text that matches neither pattern gives null rather than throwing, and so does null
        // input.
        assertNull(getMfaTimeInMillis("yesterday"))
        assertNull(getMfaTimeInMillis(null))
    }
}
