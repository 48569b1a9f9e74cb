package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import io.reactivex.Observable
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The video selfie's recording step: its presenter built and injected through the step's own
 * factories, the audio permission's rationale, and the geometry its ID frame rests on.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRecordingScreenTest {

    @Test
    fun theInjectedRecordingStepShowsTheAudioPermissionRationaleOnlyWhenAsked() {
        val view = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(VideoRecordingContract.View::class.java),
        ) { _, _, _ -> null } as VideoRecordingContract.View
        val repository = IncodeWelcomeRepository(null, null)
        val recogManager = RecogManager(null, null, null, null, null, null)
        @Suppress("UNCHECKED_CAST")
        val views = VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory
            .create(VideoRecordingPresenterModule(view)) as Provider<VideoRecordingContract.View>
        val presenters = VideoRecordingPresenter_Factory.create(
            Provider { repository }, Provider { Observable.empty() },
            Provider { IncodeSelfieFaceDetector(recogManager) }, views, Provider { recogManager },
        )
        val fragment = VideoRecordingFragment()
        VideoRecordingFragment_MembersInjector.create(Provider { presenters.createPresenter() }).injectMembers(fragment)
        assertNotNull(fragment.presenter)

        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
            .incodeWelcomeRepositoryComponent = repositoryComponent(repository)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        val allow = root.findViewById<View>(R.id.btnAllowAudioPermission)
        val quit = root.findViewById<View>(R.id.btnAudioPermissionQuitProcess)
        fun layOut() {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
        }
        layOut()
        assertEquals(listOf(View.GONE, View.GONE), listOf(allow.visibility, quit.visibility))

        ShowAudioPermissionRationaleAction(fragment).invoke()
        layOut()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(allow.visibility, quit.visibility))
    }

    @Test
    fun theIdFrameReportsItsRectOnceAfterTheNextLayout() {
        val context = RuntimeEnvironment.getApplication()
        val frame = View(context)
        val parent = FrameLayout(context).apply { addView(frame, FrameLayout.LayoutParams(300, 200)) }
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1080, 1920)
        val reported = mutableListOf<Rect>()
        frame.addOnLayoutChangeListener(OnNextLayoutChangeListener(frame, Rect()) { reported += Rect(it) })

        frame.layout(40, 60, 340, 260)
        frame.layout(0, 0, 100, 100)

        assertEquals(listOf(Rect(40, 60, 340, 260)), reported)
    }

    @Test
    fun theIdFrameIsMappedFromTheScaledPreviewToLayoutCoordinates() {
        // IdFrameVisibleAction's order: undo the preview's scale around the box's centre, shift by
        // the preview's offset, then scale into layout pixels.
        val box = FacePositionConstraint(100, 200, 300, 400)
        box.scaleWithVerticalBias(1F / 2F, 0.5F)
        assertEquals(listOf(150F, 250F, 250F, 350F), listOf(box.minX, box.minY, box.maxX, box.maxY))
        box.offsetBy(-50F, -100F)
        box.scaleFromOrigin(2F)
        assertEquals(listOf(200F, 300F, 400F, 500F), listOf(box.minX, box.minY, box.maxX, box.maxY))

        // A bias other than the middle keeps that point of the height in place: 0 keeps the top edge.
        val top = FacePositionConstraint(0, 100, 100, 300)
        top.scaleWithVerticalBias(0.5F, 0F)
        assertEquals(listOf(25F, 100F, 75F, 200F), listOf(top.minX, top.minY, top.maxX, top.maxY))
    }
}
