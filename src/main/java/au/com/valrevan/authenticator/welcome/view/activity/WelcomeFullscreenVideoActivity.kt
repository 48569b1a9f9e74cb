/*
 * Fullscreen player for the same tutorial video: it hides the system bars, starts at the position
 * passed in the launch intent, and on close returns the current position as the activity's result
 * code for WelcomeActivity to seek to. Position is kept across recreation by capturing it in
 * onPause, saving it in onSaveInstanceState and seeking to it in onRestoreInstanceState.
 */
package au.com.valrevan.authenticator.welcome.view.activity

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.widget.MediaController
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.authenticator.getAppComponent
import app.ui.binding2.VideoLayoutBinding
import app.view.BaseMvpActivity
import app.view.VideoScreen
import app.welcome.di.WelcomeComponent
import app.welcome.video.getPlaybackPositionAdjusted
import app.welcome.video.seekToPosition
import app.welcome.video.setupVideoProgressChecker
import timber.log.Timber

class WelcomeFullscreenVideoActivity : BaseMvpActivity(), VideoScreen {

    private lateinit var binding: VideoLayoutBinding

    /**
     * Last position captured in onPause for the saved state; the local of the same name in
     * setupVideo is a separate value.
     */
    private var playbackPosition = 0

    private fun hideSystemBars() {
        try {
            // Swiping reveals the bars briefly while they otherwise stay hidden; a failure is only
            // logged and the bars stay shown.
            val windowInsetsController = ViewCompat.getWindowInsetsController(
                window.decorView
            )
            windowInsetsController?.let {
                it.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.systemBars())
            }
        } catch (e: Exception) {
            Timber.e("hideSystemBars() failed")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hide system bars.
        hideSystemBars()
        WelcomeComponent.builder()
            .appComponent(getAppComponent(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(VideoLayoutBinding.inflate(layoutInflater).also {
            binding = it
        }.root)
        setupVideo()
    }

    private fun setupVideo() {
        val mediaController = MediaController(this)
        val videoUri = Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(packageName)
            .path("raw/valrevan_authenticator_v10")
            .build()
        binding.videoView.apply {
            // Show MediaController
            setMediaController(mediaController)
            setVideoURI(videoUri)
            setOnPreparedListener {
                mediaController.setAnchorView(this)
                setupVideoProgressChecker(binding.videoView, analytics, binding.videoView.duration)
            }
        }
        // Defaults to 0, the start of the video, when the extra is absent.
        val playbackPosition = intent.getIntExtra("EXTRA_VIDEO_PLAYBACK_POSITION", 0)
        binding.videoView.seekToPosition(playbackPosition)
        binding.imageView.setOnClickListener {
            // setResult(Int) sends the position as the result code, which WelcomeActivity reads
            // back in restoreVideoPosition.
            setResult(binding.videoView.getPlaybackPositionAdjusted())
            binding.videoView.pause()
            finish()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back through the dispatcher also returns the position, but does not pause the
                // video as the image tap and onBackPressed do.
                setResult(binding.videoView.getPlaybackPositionAdjusted())
                finish()
            }
        })
    }

    override fun onBackPressed() {
        setResult(binding.videoView.getPlaybackPositionAdjusted())
        binding.videoView.pause()
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Read before pausing so the saved value is where playback actually was.
        playbackPosition = binding.videoView.getPlaybackPositionAdjusted()
        binding.videoView.pause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("EXTRA_VIDEO_PLAYBACK_POSITION", playbackPosition)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // onRestoreInstanceState runs after onCreate, so this seek overrides the one to the intent
        // position.
        binding.videoView.seekToPosition(savedInstanceState.getInt("EXTRA_VIDEO_PLAYBACK_POSITION"))
    }

}
