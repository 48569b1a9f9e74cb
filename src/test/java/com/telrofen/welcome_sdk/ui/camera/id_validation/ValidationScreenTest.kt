/*
 * Drives the ID and document capture screen and its presenter without a camera. Creating the
 * screen is expected to fail partway, after its views are built. The screen is also built without
 * being created, so its phase methods can be called directly: skipping from the front goes to the
 * back, and skipping the back publishes one success result and finishes. A presenter over a
 * recording proxy view shows that a cancelled review asks for the last saved side again. The
 * orientation helper's snapping is checked with worked angles.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/**
 * The ID and document capture screen: it builds its camera views and stops at the intent key it
 * reads under a hidden name; the phases it goes through, the side a rejected review takes again, and
 * the orientation it turns its views to.
 */
@RunWith(RobolectricTestRunner::class)
class ValidationScreenTest {
    /**
     * A repository with no overrides, there only so the SDK's views find a component.
     */
    private val repository = object : IncodeWelcomeRepository(null, null) {}

    @Before
    fun setUp() {
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
    }

    @Test
    fun theScreenBuildsItsCameraViewsThenStopsAtItsHiddenIntentKey() {
        val controller = Robolectric.buildActivity(ValidationActivity::class.java)

        // create() gets as far as building the layout before it throws, so the views checked below
        // already exist.
        assertThrows(StringIndexOutOfBoundsException::class.java) { controller.create() }

        // get() still returns the instance even though creation failed.
        val activity = controller.get()
        assertNotNull(activity.findViewById<View>(R.id.btnShutter))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.modalScreensContainer).visibility)
    }

    @Test
    fun anIdGoesFromItsFrontToItsBackThenPublishesItsResult() {
        val results = ModuleResultsBus.observeResults().test()
        // The screen is built but never created, so the phase calls below run without going
        // through its creation path.
        val activity = Robolectric.buildActivity(ValidationActivity::class.java).get()
        activity.setValidationPhase(ValidationPhase.SCAN_ID_FRONT)

        // Skipping the front only moves the phase on to the back; nothing is published yet.
        activity.skipCurrentValidationPhase()

        assertEquals(ValidationPhase.SCAN_ID_BACK, activity.validationPhase)
        assertTrue(results.values().isEmpty())

        // Skipping the back publishes exactly one SUCCESS result and finishes the screen.
        activity.skipCurrentValidationPhase()

        assertEquals(listOf(ResultCode.SUCCESS), results.values().map(BaseResult::resultCode))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRejectedReviewTakesTheReviewedSideAgain() {
        val calls = mutableListOf<String>()
        // A dynamic proxy stands in for the view: it records the name of each method called and
        // returns null for every call.
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ValidationContract.View::class.java)) { _, method, _ ->
            calls += method.name
            null
        } as ValidationContract.View
        val presenter = ValidationPresenter(view)
        // A 4 by 4 bitmap; only the document type saved with it matters here.
        val picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)

        // Saving the back image sets the side the next review result refers to.
        presenter.saveRoundedImage(RuntimeEnvironment.getApplication().cacheDir, DocumentType.BACK_ID, picture)
        // An accepted review calls nothing on the view.
        presenter.onActivityResult(0, Activity.RESULT_OK, null)
        assertTrue(calls.isEmpty())

        // A cancelled review retakes the side saved last, here the back. The request code is 0 in
        // every call.
        presenter.onActivityResult(0, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("scanAgainBack"), calls)

        presenter.saveRoundedImage(RuntimeEnvironment.getApplication().cacheDir, DocumentType.PASSPORT, picture)
        // After a passport is saved, the same cancel retakes the passport instead.
        presenter.onActivityResult(0, Activity.RESULT_CANCELED, null)
        assertEquals(listOf("scanAgainBack", "scanAgainPassport"), calls)
    }

    @Test
    fun theOrientationSnapsToRightAnglesAndKeepsTheLastNearItsBorder() {
        // The first argument is the sensor angle and the second the last orientation. With a last
        // orientation of 0, 50 stays at 0 but 60 already snaps to 90.
        assertEquals(0, OrientationUtils.snapToOrientation(50, 0))
        assertEquals(90, OrientationUtils.snapToOrientation(60, 0))
        assertEquals(270, OrientationUtils.snapToOrientation(260, 0))
        // 350 wraps round to 0 rather than snapping to 270.
        assertEquals(0, OrientationUtils.snapToOrientation(350, 0))
        // 320 is 40 from 360 and 50 from 270, yet with 270 as the last orientation the result
        // stays at 270.
        assertEquals(270, OrientationUtils.snapToOrientation(320, 270))
    }
}
