/*
 * Opens the consent, ID-details and signature screens the way the SDK does, with a repository
 * subclass that answers four network calls. Each override appends its arguments to sent and
 * returns a canned observable. The Rx io and main schedulers are replaced with trampoline so those
 * calls finish on the test thread before a click returns. Each test then checks the recorded
 * calls, the screen's SDK result bus and whether the activity is finishing.
 */
package com.telrofen.welcome_sdk.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.CheckBox
import android.widget.TextView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.id_info.IdInfoActivity
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity
import java.io.File
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.IOException

/** The SDK screens whose activities were written over their checked-in bindings, opened as the SDK opens them. */
@RunWith(RobolectricTestRunner::class)
class SdkScreensTest {
    private lateinit var welcome: IncodeWelcome
    /**
     * One list of arguments per repository call, in call order; the tests read it by index or with
     * single().
     */
    private val sent = mutableListOf<List<Any?>>()
    /**
     * Returned by sendSignature and addOcrData when they are called, so a test can swap in an
     * error before it clicks.
     */
    private var stored: Observable<ResponseSuccess> = Observable.just(ResponseSuccess(true))

    private val repository = object : IncodeWelcomeRepository(null, null) {
        override fun fetchConsent(sessionId: String?, template: String?, reason: String?): Observable<ResponseConsent> {
            sent += listOf(sessionId, template, reason)
            // The title, the HTML consent text and the id "ml-1" come back here; the screen must
            // show the text without tags and send the id back with the answer.
            return Observable.just(ResponseConsent("ml-1", "Machine learning", "<b>Use my data</b>", "", ""))
        }

        override fun addConsent(consentGiven: Boolean, interviewId: String?): Observable<ResponseSuccess> {
            sent += listOf(consentGiven, interviewId)
            return Observable.just(ResponseSuccess(true))
        }

        override fun sendSignature(file: File, listener: UploadProgressRequestBody.UploadProgressListener?): Observable<ResponseSuccess> {
            // Only the file's name and whether it has content are recorded, so the test shows a
            // non-empty image was written.
            sent += listOf(file.name, file.length() > 0)
            return stored
        }

        override fun addOcrData(model: IdInfoModel?, isBackSide: Boolean): Observable<ResponseSuccess> {
            sent += listOf(model, isBackSide)
            return stored
        }
    }

    @Before
    fun setUp() {
        // Trampoline runs scheduled work at once on the calling thread; without it the io work
        // would run on a background thread and the assertions would race it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
    }

    @After
    fun tearDown() {
        // Resetting keeps these scheduler handlers from carrying over into later tests in the same
        // JVM.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theMachineLearningConsentIsShownAndTheTickedAnswerSentUnderItsId() {
        // The result observer is attached before the screen starts, so the one result is captured.
        val results = welcome.getMachineLearningConsentBus().test()
        val app = RuntimeEnvironment.getApplication()
        // start fires an intent from the app context, and the app's shadow captures it so the
        // activity is built with the same extras.
        MachineLearningConsentActivity.start(app, "interview-1", "step-2", "en")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MachineLearningConsentActivity::class.java, intent).setup().get()

        // Building the screen fetches the consent at once, passing the three start arguments in
        // order.
        assertEquals(listOf("interview-1", "step-2", "en"), sent[0])
        assertEquals("Machine learning", activity.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("Use my data", activity.findViewById<TextView>(R.id.textViewConsent).text.toString())
        // Ticking the box makes the answer sent true.
        activity.findViewById<CheckBox>(R.id.checkBoxSign).isChecked = true
        activity.findViewById<Button>(R.id.btnContinue).performClick()

        // The id from the fetched consent, not the one passed to start, goes into addConsent's
        // second argument.
        assertEquals(listOf(true, "ml-1"), sent[1])
        val result = results.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        assertTrue(result.success)
        assertTrue(activity.isFinishing)
    }

    private fun openIdInfo(): IdInfoActivity {
        val app = RuntimeEnvironment.getApplication()
        // The activity is built from the intent start fires, so it gets the extras the SDK would
        // pass.
        IdInfoActivity.start(app, true)
        return Robolectric.buildActivity(IdInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theCorrectedIdDetailsAreSentOnceFilledInWithThePickedExpiryDate() {
        val results = welcome.idInfoBus.test()
        val activity = openIdInfo()
        val button = activity.findViewById<Button>(R.id.btnContinue)

        // Continue stays disabled until name, number and address all have text; the expiry date is
        // not needed to enable it.
        assertFalse(button.isEnabled)
        activity.findViewById<EditText>(R.id.fullName).setText("Ana Lopez")
        activity.findViewById<EditText>(R.id.documentNumber).setText("X123")
        assertFalse(button.isEnabled)
        activity.findViewById<EditText>(R.id.address).setText("1 Main St")
        assertTrue(button.isEnabled)
        activity.findViewById<TextView>(R.id.expiryDate).performClick()
        // Clicking the expiry field opens a DatePickerDialog, which is the latest dialog.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so 0 with 31 gives the 31/01/2030 shown below.
        picker.updateDate(2030, 0, 31)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the dialog's button click posts, so the field is updated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("31/01/2030", activity.findViewById<TextView>(R.id.expiryDate).text.toString())
        button.performClick()

        // The one addOcrData call gets a model equal to one built from the picked date alone as a
        // millisecond string, and true as its second argument.
        assertEquals(listOf(IdInfoModel("1896048000000"), true), sent.single())
        assertEquals(ResultCode.SUCCESS, results.values().single().resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun idDetailsTheServerRefusesKeepTheScreenOpenWithAnError() {
        // Set before the screen opens; addOcrData returns it when Continue is pressed.
        stored = Observable.error(IOException("offline"))
        val results = welcome.idInfoBus.test()
        val activity = openIdInfo()
        // Any text in the three fields enables Continue.
        for (field in listOf(R.id.fullName, R.id.documentNumber, R.id.address)) {
            activity.findViewById<EditText>(field).setText("x")
        }
        activity.findViewById<Button>(R.id.btnContinue).performClick()

        // On the error no result is published, the unknown-server-error toast is shown and the
        // screen stays open.
        assertTrue(results.values().isEmpty())
        assertEquals(activity.getString(R.string.onboard_sdk_unknown_server_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aDrawnSignatureIsUploadedAsAnImageAndItsPathHandedBack() {
        val results = welcome.signatureFormBus.test()
        // Built without an intent, so the screen starts with no extras.
        val activity = Robolectric.buildActivity(BaseSignatureFormActivity::class.java).setup().get()
        val pad = activity.findViewById<android.view.View>(R.id.signature)
        // A down and then a move at the same time draw a stroke from (1,1) to (20,30) on the pad.
        val now = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20f, 30f, 0))
        activity.findViewById<Button>(R.id.btnDone).performClick()

        // Done uploads the drawing once, as a non-empty file named signature.png.
        assertEquals(listOf("signature.png", true), sent.single())
        val result = results.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        // The path in the result ends with the name of the file that was uploaded.
        assertTrue(result.signaturePath!!.endsWith("signature.png"))
        assertTrue(activity.isFinishing)
    }
}
