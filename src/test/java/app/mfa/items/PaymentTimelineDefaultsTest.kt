/*
 * Robolectric tests of business-banking payment rows: the timeline that BbSinglePaymentItemMapper
 * builds from a payment's task history and status, and the date, cut-off, approver and BSB helpers
 * in PaymentTimelineItems. Time is pinned by a fixed TimeSource and by millis built for 10 June
 * 2026 in the Australia/Sydney zone, so "Today" and the 3pm cut-off are decided against a known
 * clock. The payment JSON varies only in status. It carries two history events, a processing date
 * equal to the fixed day, and a null payment type.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import com.google.gson.Gson
import com.valrevan.service.api.mfa.model.KnownTaskStatus
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.TimeSource
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PaymentTimelineDefaultsTest {
    private val resources = RuntimeEnvironment.getApplication().resources
    private val defaults = PaymentTimelineItems.DefaultTimelineItems<Any>()

    /** 10 June 2026 at the given hour, Sydney time. */
    private fun sydney(hour: Int) = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
        .apply { clear(); set(2026, Calendar.JUNE, 10, hour, 0) }.timeInMillis

    private val clock = object : TimeSource {
        override fun nowMillis() = sydney(10)
        // toCalendar converts in the JVM's default time zone, not the Sydney zone used by
        // nowMillis.
        override fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        override fun isTimeInSync() = true
        override fun formatNow(desiredFormat: String) = ""
    }

    /**
     * Both events fall on the fixed day at +1000, and processing_date is that same day, so the
     * status row reads Processing Today.
     */
    private fun payment(status: String) = Gson().fromJson(
        """{"tasks":[{"intent":{"history":[
             {"event_timestamp":"2026-06-10T09:15:00+1000","event_type":"CREATED","mgl_mac_id":"MAC1"},
             {"event_timestamp":"2026-06-10T09:30:00+1000","event_type":"CLIENT_APPROVED","mgl_mac_id":"MAC2"}]}}],
           "response_payload":{"data":{"status":"$status","initiation":{"supplementary_data":
             {"processing_date":"2026-06-10","reference_id":"R-7","payment_type":null}}}}}""",
        MfaBbSinglePaymentDto::class.java
    )

    @Test
    fun singlePaymentTimelineListsTheHistoryThenTheCurrentStatus() {
        // There is no user account, yet the "By" lines still show each event's mgl_mac_id, MAC1
        // and MAC2.
        val items = BbSinglePaymentItemMapper(resources, clock)
            .buildItems(DataState(result = payment("AUTHORISED"), userAccount = null), null)
        // The zone label is whatever follows the last space in the first row's time hint, and the
        // expected rows reuse it.
        val zone = items.map { (it as MfaTimelineItem).item.kv1.hint!!.substringAfterLast(' ') }.first()
        // History events come first, oldest first, with isFirst on the first one; the AUTHORISED
        // status row comes last with isLast. Only the .item values are compared.
        assertEquals(
            listOf(
                MfaTimelineItem("Created", "10 Jun 2026 09:15am $zone", "By MAC1", isFirst = true),
                MfaTimelineItem("Client approved", "10 Jun 2026 09:30am $zone", "By MAC2"),
                MfaTimelineItem("Authorised", "Processing Today", isLast = true),
            ).map { it.item },
            items.map { (it as MfaTimelineItem).item }
        )
    }

    @Test
    fun partialApprovalEndsWithItsOwnRowAndDailyLimitShowsOnlyTheRetryLine() {
        val partial = BbSinglePaymentItemMapper(resources, clock)
            .buildItems(DataState(result = payment("PARTIALLY_AUTHORISED")), null)
        // Two history rows plus a partially-approved row; the second history row is not marked
        // last because the partial row follows it.
        assertEquals(3, partial.size)
        assertEquals(false, (partial[1] as MfaTimelineItem).item.isLast)
        assertEquals(resources.getString(app.res2.R.string.mfa_bb_partially_approved), (partial[2] as MfaTimelineItem).title)

        // EXCEEDS_DAILY_AUTH_LIMIT replaces the whole timeline, history included, with one
        // try-again-tomorrow subtitle.
        val limit = BbSinglePaymentItemMapper(resources, clock)
            .buildItems(DataState(result = payment("EXCEEDS_DAILY_AUTH_LIMIT")), null)
        assertEquals(listOf(SubtitleLineItem(resources.getString(app.res2.R.string.mfa_bb_try_again_tomorrow))), limit)
    }

    @Test
    fun executionDateIsTodayOnTheDayAndADisplayDateOtherwise() = with(defaults) {
        // A date equal to the current day gives Today; another date is formatted, e.g. 2026-06-11
        // becomes 11 Jun 2026; text that does not parse, such as soon, comes back unchanged.
        assertEquals("Today", executionDate("2026-06-10", sydney(10)))
        assertEquals("11 Jun 2026", executionDate("2026-06-11", sydney(10)))
        assertEquals("soon", executionDate("soon", sydney(10)))
    }

    @Test
    fun whenRowWarnsOnlyOnceTheCutOffHasPassedOnTheProcessingDay() = with(defaults) {
        // The payments subject paired with the 3pm cut-off, reused in every call below.
        val t = PaymentTimelineItems.SubjectType.PAYMENTS to PaymentTimelineItems.CutOffTime.THREE_PM
        // At 14:00 on the processing day the cut-off has not passed, so line2 is null.
        assertNull(toPaymentWhenItem("2026-06-10", resources, t.first, t.second, sydney(14))!!.line2)
        // At 16:00 on the same day the warning line appears, starting with the 3pm payments
        // wording.
        assertEquals(
            true,
            toPaymentWhenItem("2026-06-10", resources, t.first, t.second, sydney(16))!!.line2!!.startsWith("Payments approved after 3pm")
        )
        // A later processing date gets no warning, even after 3pm.
        assertNull(toPaymentWhenItem("2026-06-11", resources, t.first, t.second, sydney(16))!!.line2)
        // A date that does not parse gives no row at all.
        assertNull(toPaymentWhenItem("later", resources, t.first, t.second, sydney(16)))
    }

    @Test
    fun approverRowNeedsANameAndStatusesMapByName() = with(defaults) {
        // A name and a timestamp on the current day give Approved by, the name and Today.
        assertEquals(KeyDoubleValueItem("Approved by", "Ann", "Today"), toApprovedByItem("Ann" to "2026-06-10T09:00:00.000+1000", sydney(10)))
        // A blank name yields null, here with no timestamp either.
        assertNull(toApprovedByItem(" " to null, sydney(10)))
        // toTaskStatus maps statuses by name, and the daily-limit status has no task status, so it
        // gives null.
        assertEquals(KnownTaskStatus.PARTIALLY_AUTHORISED, BbPaymentKnownStatus.RESPONSE_STATUS_PARTIALLY_AUTHORISED.toTaskStatus())
        assertNull(BbPaymentKnownStatus.RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT.toTaskStatus())
    }

    @Test
    fun bsbIsSplitWhenSixDigitsAndLoggedOtherwise() {
        val logged = mutableListOf<Any?>()
        // The proxy stands in for AnalyticsTracker. It records the first argument of each log call
        // and returns null from every method.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, method, args ->
            if (method.name == "log") logged += args[0]
            null
        } as AnalyticsTracker
        // Six characters are split three and three with a dash. Five are returned unchanged and
        // logged with their length.
        assertEquals("062-000", PaymentTimelineItems.BsbFormatter.format("062000", analytics))
        assertEquals("62000", PaymentTimelineItems.BsbFormatter.format("62000", analytics))
        assertEquals(listOf("Unexpected BSB format: 5 characters"), logged)
    }
}
