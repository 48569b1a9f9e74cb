/*
 * Wraps a creator OnboardingSessionListener and a section listener in SessionListenerDelegate and
 * records, in call order, what each receives. The section side is a Heard object that implements
 * both listener interfaces and is wrapped in OnboardingListenerWrapper, so the delegate can reach
 * its session callback. The expected list fixes the order for the session: creator first, then
 * section. The error reaches only the section.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session opened for a section is told to its creator and to the section's listener; its errors, to the section only. */
@RunWith(RobolectricTestRunner::class)
class SessionListenerDelegateTest {

    /**
     * Implements both interfaces so the section side can receive onOnboardingSessionCreated; it
     * shares the calls list with the creator, so one list shows the relative order.
     */
    private class Heard(val calls: MutableList<String>) : IncodeWelcome.OnboardingListener, OnboardingSessionListener {
        override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
            calls += "section:$token/$interviewId/$region"
        }
        override fun onOnboardingSectionCompleted(flowTag: String) {}
        override fun onIdFrontCompleted(idScanResult: IdScanResult) {}
        override fun onIdBackCompleted(idScanResult: IdScanResult) {}
        override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {}
        override fun onNfcScanCompleted(nfcScanResult: NfcScanResult) {}
        override fun onError(error: Throwable) {
            calls += "section error:${error.message}"
        }
        override fun onUserCancelled() {}
    }

    @Test
    fun theSessionReachesBothListenersAndAnErrorOnlyTheSection() {
        val calls = mutableListOf<String>()
        val creator = object : OnboardingSessionListener {
            override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                calls += "creator:$token/$interviewId/$region"
            }
            // Expected never to run: its entry is absent from the asserted list.
            override fun onError(error: Throwable) {
                calls += "creator error"
            }
            override fun onUserCancelled() {}
        }
        // The false flag is passed to OnboardingListenerWrapper as given; this test does not vary
        // it.
        val delegate = SessionListenerDelegate(creator, OnboardingListenerWrapper(Heard(calls), false))

        delegate.onOnboardingSessionCreated("token", "interview", "AU")
        delegate.onError(IllegalStateException("no network"))

        // The session arguments appear unchanged in both entries, and the section's entry carries
        // the error's message.
        assertEquals(
            listOf("creator:token/interview/AU", "section:token/interview/AU", "section error:no network"),
            calls
        )
    }
}
