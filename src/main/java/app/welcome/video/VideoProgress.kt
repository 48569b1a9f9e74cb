/*
 * Tracks tutorial video playback for analytics using file-level state shared across the process: a
 * high-water playback position and two send-once flags. setupVideoProgressChecker polls every 500
 * ms while the owner is at least STARTED. It sends a started event once the position passes 50 ms
 * and a finished event at 99% of the given duration. Nothing here resets the flags or the
 * position, so a new viewing needs the setters.
 */
package app.welcome.video

import analytics2.AnalyticsTracker
import analytics2.trackEvent
import android.widget.VideoView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private var lastPlaybackPosition = -1

private var startedSent = false

private var finishedSent = false

fun isFinishedSent() = finishedSent
fun isStartedSent() = startedSent

// Negative when paused, so that seekToPosition can restore both position and play state
fun VideoView.getPlaybackPositionAdjusted() = (currentPosition + 500).let { if (isPlaying) it else -it }

fun getLastPlaybackPosition() = lastPlaybackPosition

fun VideoView.seekToPosition(position: Int) {
    seekTo(abs(position))
    if (position > 0) start()
}

fun setFinishedSent(value: Boolean) {
    finishedSent = value
}

fun setStartedSent(value: Boolean) {
    startedSent = value
}

fun setLastPlaybackPosition(value: Int) {
    lastPlaybackPosition = value
}

fun LifecycleOwner.setupVideoProgressChecker(
    videoView: VideoView,
    analytics: AnalyticsTracker,
    videoDuration: Int
) {
    this.lifecycleScope.launch {
        // The loop is cancelled when the owner drops below STARTED and restarted when it returns,
        // and it ends only through cancellation at delay.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            while (true) {
                // coerceAtLeast keeps the stored position from moving backwards after a seek back,
                // starting from -1.
                setLastPlaybackPosition(videoView.currentPosition.coerceAtLeast(getLastPlaybackPosition()))
                if (getLastPlaybackPosition() > 50 && !isStartedSent()) {
                    analytics.trackEvent("auth_tutorial_video_started")
                    setStartedSent(true)
                }
                // With a 60000 ms duration the threshold is 59400 ms.
                if (getLastPlaybackPosition() >= videoDuration * 0.99 && !isFinishedSent()) {
                    analytics.trackEvent("auth_tutorial_video_finished")
                    setFinishedSent(true)
                }
                delay(500L)
            }
        }
    }
}
