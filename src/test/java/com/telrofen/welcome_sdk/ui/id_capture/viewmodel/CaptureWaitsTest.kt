/*
 * Checks three things the ID capture waits on. A filter lets the recording go on only once the
 * microphone request has an answer. Another keeps only capture candidates from the analyzer. A
 * callback sends a single camera frame into a channel. The flows are drained with toList inside
 * runBlocking.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the ID capture waits for before it goes on: the microphone answer, a capture candidate, one frame. */
@RunWith(RobolectricTestRunner::class)
class CaptureWaitsTest {

    @Test
    fun theRecordingWaitsOnlyForAnAnswerToTheMicrophoneRequest() = runBlocking {
        val states = flowOf(AudioPermissionState.NOT_REQUESTED, AudioPermissionState.DENIED, AudioPermissionState.GRANTED)
        // NOT_REQUESTED is dropped; DENIED and GRANTED both pass, so a refusal also ends the wait.
        assertEquals(listOf(AudioPermissionState.DENIED, AudioPermissionState.GRANTED), RecordingFilterFlow(states).toList())
    }

    @Test
    fun anAutoCaptureIsObtainedOnlyFromACaptureCandidate() = runBlocking {
        val info = CaptureInfo(idType = "id", side = Side.FRONT, isVertical = false, score = 0.9)
        val candidate = DocumentAnalysisEvent.CaptureCandidateGenerated(info)
        val events = flowOf(DocumentAnalysisEvent.Blur(info), DocumentAnalysisEvent.FrameClassified(true), candidate)
        // Blur and frame-classified events are dropped; only the candidate passes.
        assertEquals(listOf(candidate), AutoCaptureObtainedFilterFlow(events).toList())
    }

    @Test
    fun theNextCaptureTakesOneFrameAndStopsListening() = runBlocking {
        // Two distinct 4 by 4 bitmaps, so assertSame can tell which frame came through.
        val first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // toList returns only once the channel is closed; the timeout turns a callback that never
        // closes it into a failure instead of a hang.
        val frames = withTimeout(10_000) {
            callbackFlow<Bitmap> {
                val callback = SingleNextCaptureCallback(this)
                callback(first)
                callback(second)
                awaitClose {}
            }.toList()
        }
        // Only the first frame is kept; the second call, made after the channel was closed, adds
        // nothing.
        assertEquals(1, frames.size)
        assertSame(first, frames[0])
    }
}
