/*
 * Robolectric tests of EditOcrActivity run in capture-only mode. setUp installs a repository
 * backed by a named preferences file into the SDK and seeds it with a document number, an expiry
 * and a birth date. continueOnce opens a fresh screen, checks that the field shows the seeded
 * number, optionally types a new one, presses Continue and returns the intent the screen started.
 * The tests then read the repository, the NFC_OCR events on the SDK's event bus and the target of
 * that intent.
 */
package com.telrofen.welcome_sdk.nfc.ui

import android.content.Intent
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.nfc.R
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The OCR check before the chip scan, in capture-only mode (outside it the screen first loads the ID
 * photo from a file whose name is hidden): Continue saves the edited values, reports an update only
 * when a known value changed, and opens the next NFC step.
 */
@RunWith(RobolectricTestRunner::class)
class EditOcrTest {

    /**
     * The tests write to this repository and the screen reads from it, through the component
     * installed in setUp, so whatever the screen saves can be asserted here.
     */
    private lateinit var repository: IncodeWelcomeRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Local data goes through a LocalDataSource over a preferences file named for this test,
        // and the other sources are passed as null.
        repository = IncodeWelcomeRepository(LocalDataSource(app, app.getSharedPreferences("edit-ocr-test", 0), null), null)
        IncodeWelcome.Builder(app, "http://localhost:8080/").build().apply {
            isCaptureOnlyMode = true
            incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        }
        // These are the values the screen loads when it opens; continueOnce fails at once if the
        // number field does not show this one.
        repository.documentNumber = "AB123456"
        repository.expireAt = "1924992000000"
        repository.birthDate = "946684800000"
    }

    /**
     * A null documentNumber leaves the field as loaded, so Continue sees the seeded value; callers
     * dereference the returned intent's component, so a screen that starts nothing fails the test
     * there.
     */
    private fun continueOnce(documentNumber: String? = null): Intent {
        val activity = Robolectric.buildActivity(EditOcrActivity::class.java).setup().get()
        val field = activity.findViewById<android.widget.EditText>(R.id.etDocumentNumber)
        assertEquals("AB123456", field.text.toString())
        documentNumber?.let { field.setText(it) }
        activity.findViewById<android.view.View>(R.id.btnContinue).performClick()
        // Robolectric's nextStartedActivity takes the intent off the shadow's queue, so each call
        // sees only the start made by its own Continue.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun anEditedNumberIsSavedAndReportedAndTheIdTypeIsAskedFirst() {
        // The test observer is subscribed before the screen opens, so NFC_OCR_SCREEN_OPENED is
        // captured; the prefix filter drops every other event.
        val events = IncodeWelcome.getInstance().eventResultBus.test()

        // Changing AB123456 to XY999999 alters a known value, which is the case that adds
        // NFC_OCR_INFO_UPDATED.
        val next = continueOnce("XY999999")

        assertEquals("XY999999", repository.documentNumber)
        assertEquals(
            listOf(Event.NFC_OCR_SCREEN_OPENED, Event.NFC_OCR_INFO_UPDATED),
            events.values().map { it.event }.filter { it.name.startsWith("NFC_OCR") },
        )
        // With no NFC ID type stored, Continue goes to the ID type chooser first and passes the
        // NFC_SCAN module and the FIRST category as extras.
        assertEquals(IDTypeChooserActivity::class.java.name, next.component!!.className)
        assertEquals(Modules.NFC_SCAN, next.getSerializableExtra("extraModule"))
        assertEquals(IdCategory.FIRST, next.getSerializableExtra("extraIdCategory"))
    }

    @Test
    fun theSymbolCheckComesOnTheFirstPassOnlyAndUnchangedValuesAreNotReported() {
        // Storing PASSPORT as the NFC ID type leads Continue past the type chooser.
        repository.persistNfcIdType(IdScan.IdType.PASSPORT)
        val events = IncodeWelcome.getInstance().eventResultBus.test()

        // A second, separate activity goes straight to the chip screen, so the symbol step being
        // done is remembered outside the activity instance.
        assertEquals(NfcSymbolConfirmationActivity::class.java.name, continueOnce().component!!.className)
        // Robolectric's device has no NFC adapter.
        assertEquals(NoNfcHardwareActivity::class.java.name, continueOnce().component!!.className)
        // The number is never changed, so each pass adds only SCREEN_OPENED and no INFO_UPDATED.
        assertEquals(listOf(Event.NFC_OCR_SCREEN_OPENED, Event.NFC_OCR_SCREEN_OPENED),
            events.values().map { it.event }.filter { it.name.startsWith("NFC_OCR") })
    }
}
