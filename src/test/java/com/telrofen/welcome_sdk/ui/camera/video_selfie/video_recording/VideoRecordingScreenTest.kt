/*
 * Checks the video selfie's recording step. The helper builds its presenter through the step's own
 * generated factories and member injector, then shows the fragment in a host activity. On that
 * fragment the tests follow the recording permission intro, the camera and microphone request and
 * the audio rationale. Other tests cover how the visible ID frame is mapped into a position
 * constraint, how it switches the overlay and hides what it covers, and how the frame's rect is
 * reported once after the next layout. The last test traces the constraint's scaling and offset
 * arithmetic with worked numbers.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import io.reactivex.Observable
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The video selfie's recording step: its presenter built and injected through the step's own
 * factories, the audio permission's rationale, and the geometry its ID frame rests on.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRecordingScreenTest {

    /**
     * Builds the presenter from stubs, injects it into a new fragment and adds the fragment to a
     * host activity synchronously, so its view exists on return.
     */
    private fun showRecordingStep(): VideoRecordingFragment {
        // A proxy view that returns null for every call; the tests read the fragment's real views
        // instead.
        val view = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(VideoRecordingContract.View::class.java),
        ) { _, _, _ -> null } as VideoRecordingContract.View
        val repository = IncodeWelcomeRepository(null, null)
        // RecogManager gets null for all six constructor arguments and is shared by the face
        // detector and the presenter.
        val recogManager = RecogManager(null, null, null, null, null, null)
        @Suppress("UNCHECKED_CAST")
        val views = VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory
            .create(VideoRecordingPresenterModule(view)) as Provider<VideoRecordingContract.View>
        // Provider arguments in the factory's order: repository, an empty observable, the face
        // detector, the view provider and the RecogManager.
        val presenters = VideoRecordingPresenter_Factory.create(
            Provider { repository }, Provider { Observable.empty() },
            Provider { IncodeSelfieFaceDetector(recogManager) }, views, Provider { recogManager },
        )
        val fragment = VideoRecordingFragment()
        // The member injector sets fragment.presenter from a provider that asks the factory for a
        // new presenter.
        VideoRecordingFragment_MembersInjector.create(Provider { presenters.createPresenter() }).injectMembers(fragment)
        assertNotNull(fragment.presenter)

        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
            .incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment immediately, so requireView() works as soon as the
        // helper returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Measures and lays out at exactly 1080 by 1920, so visibility changes applied during layout
     * reach the views before the tests read them.
     */
    private fun View.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theInjectedRecordingStepShowsTheAudioPermissionRationaleOnlyWhenAsked() {
        val fragment = showRecordingStep()
        val root = fragment.requireView()
        val allow = root.findViewById<View>(R.id.btnAllowAudioPermission)
        val quit = root.findViewById<View>(R.id.btnAudioPermissionQuitProcess)
        root.layOut()
        assertEquals(listOf(View.GONE, View.GONE), listOf(allow.visibility, quit.visibility))

        // The rationale action is invoked directly on the fragment rather than through a denied
        // permission.
        ShowAudioPermissionRationaleAction(fragment).invoke()
        root.layOut()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(allow.visibility, quit.visibility))

        // Allowing asks for the camera and the microphone again.
        allow.performClick()
        // The request lists the camera first and the microphone second.
        assertEquals(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).toList(),
            shadowOf(fragment.requireActivity()).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun theRecordingPermissionIntroStaysThreeSecondsThenAsksAndARefusedMicrophoneShowsTheRationale() {
        val fragment = showRecordingStep()
        val intro = fragment.requireView().findViewById<View>(R.id.groupScreenRecordingPermission)
        val host = shadowOf(fragment.requireActivity())

        // At 2999 ms the intro is still shown and nothing has been requested.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, intro.visibility)
        assertNull(host.lastRequestedPermission)

        // The last millisecond, reaching 3000 ms, hides the intro and starts the permission
        // request with the camera first.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, intro.visibility)
        val request = host.lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])

        val rationale = fragment.requireView().findViewById<View>(R.id.btnAllowAudioPermission)
        fragment.requireView().layOut()
        assertEquals(View.GONE, rationale.visibility)
        // Grant results follow the request order, so the camera is granted and the microphone is
        // refused. That refusal is what brings up the rationale.
        fragment.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        fragment.requireView().layOut()
        assertEquals(View.VISIBLE, rationale.visibility)
    }

    @Test
    fun theVisibleIdFrameOpensTheOverlayBecomesThePositionConstraintAndHidesWhatItCovers() {
        val fragment = showRecordingStep()
        // A separate binding, not the fragment's own views, is inflated so every view's bounds can
        // be set by hand.
        val binding = OnboardSdkFragmentVideoRecordingBinding.inflate(fragment.layoutInflater, null)
        val frame = binding.placeholderId
        frame.layout(0, 0, 1080, 960)
        binding.tvCustom.layout(100, 100, 300, 200)
        binding.ivVSLogoTop.layout(0, 1000, 100, 1100)
        // With an offset of 10 and a scale of 2, the frame (0, 0, 1080, 960) works out as x (0 -
        // 10) * 2 = -20 and (1080 - 10) * 2 = 2140, and y 0 * 2 = 0 and 960 * 2 = 1920.
        fragment.previewOffsetX = 10F
        fragment.previewToLayoutScale = 2F

        IdFrameVisibleAction(binding, fragment, frame).invoke(Rect(0, 0, 1080, 960))

        assertEquals(OverlayWithHoleImageView.Mode.ApiManager, binding.cameraOverlay.mode)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(binding.cameraOverlay.visibility, frame.visibility))
        val box = fragment.positionConstraint
        assertEquals(listOf(-20F, 0F, 2140F, 1920F), listOf(box.minX, box.minY, box.maxX, box.maxY))
        // tvCustom at y 100 to 200 lies inside the frame's 0 to 960 and is hidden. The logo at y
        // 1000 to 1100 lies below the frame and stays visible.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(binding.tvCustom.visibility, binding.ivVSLogoTop.visibility))
    }

    @Test
    fun theIdFrameReportsItsRectOnceAfterTheNextLayout() {
        val context = RuntimeEnvironment.getApplication()
        val frame = View(context)
        // The parent is measured and laid out first, so the frame has settled bounds before the
        // listener is added.
        val parent = FrameLayout(context).apply { addView(frame, FrameLayout.LayoutParams(300, 200)) }
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1080, 1920)
        val reported = mutableListOf<Rect>()
        // Each report is stored as a copy, so the recorded value stays as reported even if the
        // same Rect is written again.
        frame.addOnLayoutChangeListener(OnNextLayoutChangeListener(frame, Rect()) { reported += Rect(it) })

        frame.layout(40, 60, 340, 260)
        // Only the first layout after registering is reported; this second layout adds nothing.
        frame.layout(0, 0, 100, 100)

        assertEquals(listOf(Rect(40, 60, 340, 260)), reported)
    }

    @Test
    fun theIdFrameIsMappedFromTheScaledPreviewToLayoutCoordinates() {
        // IdFrameVisibleAction's order: undo the preview's scale around the box's centre, shift by
        // the preview's offset, then scale into layout pixels.
        val box = FacePositionConstraint(100, 200, 300, 400)
        // Halving about the centre with bias 0.5 turns x 100 to 300 into 150 to 250 and y 200 to
        // 400 into 250 to 350.
        box.scaleWithVerticalBias(1F / 2F, 0.5F)
        assertEquals(listOf(150F, 250F, 250F, 350F), listOf(box.minX, box.minY, box.maxX, box.maxY))
        box.offsetBy(-50F, -100F)
        // Shifting by (-50, -100) gives 100 to 200 and 150 to 250, and doubling from the origin
        // gives 200 to 400 and 300 to 500.
        box.scaleFromOrigin(2F)
        assertEquals(listOf(200F, 300F, 400F, 500F), listOf(box.minX, box.minY, box.maxX, box.maxY))

        // A bias other than the middle keeps that point of the height in place: 0 keeps the top edge.
        val top = FacePositionConstraint(0, 100, 100, 300)
        // Width is still halved about the centre, so x 0 to 100 becomes 25 to 75. The height of
        // 200 becomes 100 from the fixed top, so y 100 to 300 becomes 100 to 200.
        top.scaleWithVerticalBias(0.5F, 0F)
        assertEquals(listOf(25F, 100F, 75F, 200F), listOf(top.minX, top.minY, top.maxX, top.maxY))
    }
}
