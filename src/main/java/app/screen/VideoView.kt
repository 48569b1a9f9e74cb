/*
 * Shows a square platform VideoView inside Compose that plays a video from the app's own
 * resources. The view is built once in the AndroidView factory, and playback starts only after the
 * player reports it is prepared. A kept reference lets the dispose step stop and suspend that same
 * view when the composable leaves the screen.
 */
package app.screen

import android.net.Uri
import android.widget.VideoView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme

@Composable
fun ComposeVideoView(
    path: String,
    packageName: String,
    isLoop: Boolean = false,
) {
    // Holds the view created in the factory so that onDispose can reach it later.
    var videoView by remember { mutableStateOf<VideoView?>(null) }

    var isPrepared by remember { mutableStateOf(false) }

    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(AppTheme.spacing.medium),
        factory = { context ->
            VideoView(context).apply {
                val uri = Uri.parse("android.resource://$packageName/$path")
                setVideoURI(uri)

                setOnPreparedListener { mediaPlayer ->
                    isPrepared = true
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    setZOrderOnTop(true)
                    // Looping has to be set on the MediaPlayer, which this listener only receives
                    // once the video is prepared.
                    mediaPlayer.isLooping = isLoop
                    mediaPlayer.start()
                }
            }.also {
                videoView = it
            }
        }
    )

    // The Unit key means the effect starts once and is never restarted while the composable stays
    // on screen.
    DisposableEffect(Unit) {
        onDispose {
            videoView?.stopPlayback()
            videoView?.suspend()
            videoView = null
        }
    }
}
