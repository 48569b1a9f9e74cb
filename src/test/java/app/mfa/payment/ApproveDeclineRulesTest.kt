/*
 * Plain JUnit tests of PaymentMfa, BbGroupPaymentMfaStrategy and BfsBulkBPayMfaHandler against a
 * proxied MfaApi. The proxy logs each call into the shared calls list and returns a canned answer
 * chosen by method name. It fails on any method not given an answer, so each test states exactly
 * which bank calls a path may make. Status DTOs are parsed from JSON with only
 * response_payload.data.status set.
 */
package app.mfa.payment

import app.mfa.repository.MfaApi
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import com.google.gson.Gson
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Approving or declining an action pushed to the phone: which bank call each strategy makes, what
 * the outcome is, and how a business-banking payment's status reads after approval.
 */
class ApproveDeclineRulesTest {

    /**
     * A log kept for one test instance; each entry is a method name followed by its arguments,
     * with the first argument left out.
     */
    private val calls = mutableListOf<String>()

    /** The bank side of the repository: answers are looked up by method name. */
    private fun bank(vararg answers: Pair<String, Any>): MfaApi {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(MfaApi::class.java.classLoader, arrayOf(MfaApi::class.java)) { _, method, args ->
            calls += method.name + (args?.drop(1)?.joinToString(",", "(", ")") ?: "")
            // A method with no answer throws inside the proxy, which fails the test.
            byName[method.name] ?: error("unexpected call ${method.name}")
        } as MfaApi
    }

    private val notification = IdentifyMfaNotification(id = "n1", title = "", body = "", macId = "mac",
        challengeType = MfaService.ChallengeType.PUSH_NOTIFICATION, action = "PAYMENT", activityId = "act-1", createdTime = "")

    /**
     * A null status is written as JSON null, which gives a DTO whose status is null.
     */
    private fun <T> status(type: Class<T>, status: String?): T =
        Gson().fromJson("""{"response_payload":{"data":{"status":${status?.let { "\"$it\"" }}}}}""", type)

    @Test
    fun approvingAPaymentAcknowledgesItAndDecliningEndsComplete() {
        val payment = PaymentMfa(bank("acknowledgeActivity" to Completable.complete(), "isAuthorised" to Single.just(false)))

        // Approval returns an empty string once acknowledgeActivity completes.
        assertEquals("", payment.submit(notification, "rsa").blockingGet())
        // Declining calls isAuthorised and, when it answers false, ends with
        // DenyResponse.Complete.
        assertSame(DenyResponse.Complete, payment.declineMfa(notification).blockingGet())
        // The log fixes the order of the calls and shows that the rsa token is passed as the
        // argument after the notification.
        assertEquals(listOf("acknowledgeActivity(rsa)", "isAuthorised()"), calls)

        val refused = IllegalStateException("declined by the bank")
        // A failed acknowledgement comes out as the same error instance, here with a null token.
        PaymentMfa(bank("acknowledgeActivity" to Completable.error(refused))).submit(notification, null).test().assertError(refused)
    }

    @Test
    fun aDeclinedGroupPaymentCarriesTheBanksAnswerAndItsStatusReadsAsPendingOrPartial() {
        val declined = status(MfaBbGroupPaymentDto::class.java, "REJECTED")
        val group = BbGroupPaymentMfaStrategy(bank("fetchBbGroupPayment" to Single.just(declined)))
        // Declining a group payment fetches it and wraps that same fetched DTO in
        // CompleteWithData.
        assertSame(declined, (group.declineMfa(notification).blockingGet() as DenyResponse.CompleteWithData).value)

        val mbl = status(MfaBbGroupPaymentDto::class.java, "PENDING_MBL_AUTHORISATION")
        val overLimit = status(MfaBbGroupPaymentDto::class.java, "EXCEEDS_DAILY_AUTH_LIMIT")
        // PENDING_MBL_AUTHORISATION counts as both pending and completed. The daily-limit status
        // is pending but not completed, and a null status is not pending.
        assertTrue(group.isPending(mbl) && group.isCompleted(mbl))
        assertTrue(group.isPending(overLimit))
        assertFalse(group.isCompleted(overLimit))
        assertFalse(group.isPending(status(MfaBbGroupPaymentDto::class.java, null)))

        // The bulk handler gets a bank with no answers, so any API call from its status checks
        // would fail the test.
        val bulk = BfsBulkBPayMfaHandler(bank())
        val bulkMbl = status(MfaBbBulkBPayDto::class.java, "PENDING_MBL_AUTHORISATION")
        val bulkOverLimit = status(MfaBbBulkBPayDto::class.java, "EXCEEDS_DAILY_AUTH_LIMIT")
        assertTrue(bulk.isPending(bulkMbl) && bulk.isCompleted(bulkMbl))
        assertTrue(bulk.isPending(bulkOverLimit))
        // isRetryable is false for the MBL status.
        assertFalse(bulk.isCompleted(bulkOverLimit) || bulk.isRetryable(bulkMbl))
    }
}
