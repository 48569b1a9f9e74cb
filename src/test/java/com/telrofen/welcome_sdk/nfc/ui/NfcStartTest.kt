/*
 * Starts onboarding for the NFC document type from a bare host activity, with NFC hardware marked
 * absent and a repository subclass that records the symbol-screen flag. The test checks which
 * activity starts, the module the repository holds and that the flag is false. It then emits a
 * success result on the SDK's NFC bus and expects the flow callback to receive the result event
 * and then the section-completed event, in that order.
 */
package com.telrofen.welcome_sdk.nfc.ui

import android.app.Activity
import biometrics.buildFlowConfig
import biometrics.startOnboarding
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import dravotro.view.DocumentType
import dravotro.view.VerificationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/**
 * The app's NFC step (no tutorials, symbol or OCR check) opens the chip's first screen, here the
 * no-hardware one, and the chip's result reaches the app as the step's result before the section ends.
 */
@RunWith(RobolectricTestRunner::class)
class NfcStartTest {

    @Test
    fun theNfcStepOpensTheChipScreenAndHandsItsResultToTheApp() {
        // This stays null until the repository's symbol-screen setter is called, and the later
        // `!!` fails the test if the step never sets it.
        var symbolScreen: Boolean? = null
        // Both constructor sources are null, and only the symbol-screen setter is overridden;
        // every other member keeps the base behaviour.
        val repository = object : IncodeWelcomeRepository(null, null) {
            override fun persistShowNfcSymbolConfirmationScreen(show: Boolean) {
                symbolScreen = show
            }
        }
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        // The flag is set before starting, so the first chip screen chosen is the no-hardware one.
        ShadowNfcAdapter.setNfcHardwareExists(false)
        // startOnboarding launches from this activity, so its shadow holds the started intent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<VerificationEvent>()

        // The callback appends events in the order the flow emits them.
        startOnboarding(host, buildFlowConfig(DocumentType.NFC, "NFC", null)) { events += it }

        assertEquals(NoNfcHardwareActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(Modules.NFC_SCAN, repository.currentModule)
        assertFalse(symbolScreen!!)

        val read = NfcScanResult(ResultCode.SUCCESS)
        // This is the bus that NfcPresenter.publishResult feeds, as NfcResultTest shows, so the
        // flow sees it as the chip's result.
        welcome.nfcScanBus.onNext(read)

        // The result event carries true for success, the section name and the same result object,
        // and section completion comes after it.
        assertEquals(listOf(VerificationEvent.ResultEvent(true, "NFC", read), VerificationEvent.SectionCompletedEvent("NFC")), events)
    }
}
