/*
 * Opens SelfieResultActivity through its start helper against a stub repository and reads the
 * FaceMatchResult values published on faceMatchBus. The main-thread and computation schedulers are
 * both replaced by one TestScheduler, so delayed steps run only when a test advances clock, while
 * io work runs inline. The stub records each processFace call with its match type and save flag
 * and returns whatever answer holds at that moment, so tests set answer before opening a screen.
 * results subscribes in setUp before any screen opens, so every result published during a test is
 * kept in order.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The face match screen as `SelfieResultActivity.start` opens it, over a repository whose match answers are given here. */
@RunWith(RobolectricTestRunner::class)
class FaceMatchScreenTest {
    /**
     * Shared by the main thread and computation; nothing scheduled there runs until triggerActions
     * or advanceTimeBy.
     */
    private val clock = TestScheduler()
    /**
     * One entry per processFace call, in call order, as (match type, save flag).
     */
    private val calls = mutableListOf<Pair<FaceMatch.MatchType, Boolean>>()
    /**
     * Read when processFace is called, not when the stub is built, so a test can swap it between
     * openings.
     */
    private var answer: Single<ResponseProcessFace> = Single.just(face(camera = 0.9))
    /**
     * Set in setUp from faceMatchBus.test(), before any screen is opened.
     */
    private lateinit var results: TestObserver<FaceMatchResult>

    /**
     * The path getters return fixed strings; the test creates no files at them.
     */
    private val repository = object : IncodeWelcomeRepository(null, null) {
        override fun processFace(matchType: FaceMatch.MatchType, save: Boolean): Single<ResponseProcessFace> {
            calls += matchType to save
            return answer
        }

        override fun getFrontIdFaceCropPath() = "/id.jpg"
        override fun getNfcSelfiePath() = "/chip.jpg"
        override fun getCroppedSelfiePath() = "/selfie.jpg"
    }

    @Before
    fun setUp() {
        // The handlers are installed before IncodeWelcome is built and before any screen opens, so
        // every scheduler lookup during a test gets clock or trampoline.
        RxAndroidPlugins.setMainThreadSchedulerHandler { clock }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val welcome = IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        results = welcome.faceMatchBus.test()
    }

    @After
    fun tearDown() {
        // Resets the plugin handlers so later tests do not inherit clock.
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    @Test
    fun firstIdIsMatchedBehindAPlainProgressAndTheResultClosesTheScreen() {
        val activity = open(FaceMatch.Builder().build())
        // triggerActions runs only work already due without moving time, so the progress container
        // is visible before any result; the result is published only after a further second on
        // clock.
        clock.triggerActions()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progressBarContainer).visibility)

        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        // A first-category match calls ID_SELFIE with save false; the second-category test below
        // expects save true.
        assertEquals(listOf(FaceMatch.MatchType.ID_SELFIE to false), calls)
        val result = results.values().single()
        assertEquals(ResultCode.SUCCESS, result.resultCode)
        // The camera score 0.9 becomes confidence, with resultCode SUCCESS.
        assertEquals(0.9, result.confidence, 0.0)
        assertTrue(result.isFaceMatched)
        // Publishing the result also finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondIdIsMatchedThroughTheSavingCallWithItsOwnScore() {
        // For the second ID the camera score 0.75 is expected in idConfidence, confidence stays
        // 0.0 and idCategories holds just SECOND.
        answer = Single.just(face(camera = 0.75))
        open(FaceMatch.Builder().setIdCategory(IdCategory.SECOND).build())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        assertEquals(listOf(FaceMatch.MatchType.ID_SELFIE to true), calls)
        val result = results.values().single()
        assertEquals(0.0, result.confidence, 0.0)
        assertEquals(0.75, result.idConfidence, 0.0)
        assertEquals(listOf(IdCategory.SECOND), result.idCategories)
    }

    @Test
    fun failuresBecomeUnknownErrorsAndTestModeReplacesEveryOutcome() {
        // Three openings in order: a failing answer without test mode gives UNKNOWN_ERROR; the
        // same failing answer in test mode gives EMULATOR_DETECTED; a successful 0.9 answer in
        // test mode still gives EMULATOR_DETECTED, so test mode overrides both outcomes.
        answer = Single.error(IOException("offline"))
        open(FaceMatch.Builder().build())
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        open(FaceMatch.Builder().build(), testMode = true)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        answer = Single.just(face(camera = 0.9))
        open(FaceMatch.Builder().build(), testMode = true)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)

        assertEquals(
            listOf(ResultCode.UNKNOWN_ERROR, ResultCode.EMULATOR_DETECTED, ResultCode.EMULATOR_DETECTED),
            results.values().map { it.resultCode }
        )
        // The last, test-mode result carries confidence -1.0 in place of the 0.9 score.
        assertEquals(-1.0, results.values().last().confidence, 0.0)
    }

    @Test
    fun backCancelsOnlyWhileTheCloseButtonIsOffered() {
        // Back on the plain screen publishes USER_CANCELLED and finishes it; back on the animated
        // screen publishes nothing, so the list holds one result.
        val plain = open(FaceMatch.Builder().build())
        clock.triggerActions()
        plain.onBackButtonPressed()
        val animated = open(FaceMatch.Builder().setFaceMatchAnimationEnabled(true).build())
        clock.triggerActions()
        animated.onBackButtonPressed()

        assertEquals(listOf(ResultCode.USER_CANCELLED), results.values().map { it.resultCode })
        assertTrue(plain.isFinishing)
    }

    @Test
    fun animatedChipMatchShowsTheChipAndSelfieThenTheResult() {
        // camera is 0.1 and the second score 0.8; the NFC_SELFIE match is expected to count as
        // matched, so this match type is expected to read the second score.
        answer = Single.just(face(camera = 0.1, build = 0.8))
        val activity = open(
            FaceMatch.Builder().setMatchType(FaceMatch.MatchType.NFC_SELFIE).setFaceMatchAnimationEnabled(true).build()
        )
        clock.triggerActions()
        // During the animated chip match the left container is hidden and the right and bottom
        // ones are shown, and no result is published yet.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.leftContainer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rightContainer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomContainer).visibility)
        assertTrue(results.values().isEmpty())

        // The animation steps are posted to the main looper and the Rx delays sit on clock, so
        // both are advanced a second before the header reads matched.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals(
            activity.getString(R.string.onboard_sdk_face_match_matched),
            activity.findViewById<TextView>(R.id.topHeader).text.toString()
        )
        // The spoof warning stays hidden and the result is still held back after the first second.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.spoofWarningContainer).visibility)
        assertTrue(results.values().isEmpty())

        // A second advance of clock publishes the single, matched result.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(results.values().single().isFaceMatched)
    }

    /**
     * start launches through the application; Robolectric records the intent instead of starting
     * the activity, so nextStartedActivity fetches it and buildActivity runs it through to resume.
     * Only testMode varies among the flags passed to start.
     */
    private fun open(faceMatch: FaceMatch, testMode: Boolean = false): SelfieResultActivity {
        val app = RuntimeEnvironment.getApplication()
        SelfieResultActivity.start(app, faceMatch, false, false, testMode, false)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SelfieResultActivity::class.java, intent).setup().get()
    }

    /**
     * Fills the first two ResponseProcessFace scores from camera and build and fixes the other
     * fields.
     */
    private fun face(camera: Double, build: Double = 0.0) =
        ResponseProcessFace(camera, build, 0.0, false, "", false)
}
