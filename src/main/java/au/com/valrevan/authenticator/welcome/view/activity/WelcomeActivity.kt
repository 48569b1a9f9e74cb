/*
 * Welcome screen with three text panels, an embedded tutorial video and a sticky button that opens
 * onboarding. Tapping the image pauses the video and opens WelcomeFullscreenVideoActivity at the
 * current position, and the position comes back as the result code and is seeked to. The entrance
 * is a handler runnable that reveals one view of animatedViews per second, starting 400 ms after
 * onCreate.
 */
package au.com.valrevan.authenticator.welcome.view.activity

import android.animation.AnimatorInflater
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import analytics2.AnalyticsEvent
import app.authenticator.getAppComponent
import app.resources.R
import app.text.setHeading
import app.ui.binding2.ActivityMainBinding
import app.view.BaseMvpActivity
import app.view.applySystemInsets
import app.welcome.di.WelcomeComponent
import app.welcome.video.getPlaybackPositionAdjusted
import app.welcome.video.getLastPlaybackPosition
import app.welcome.video.seekToPosition
import app.welcome.video.setupVideoProgressChecker
import app.authenticator.NavigatorImpl
import timber.log.Timber

/**
 * VideoView with MediaController
 */
class WelcomeActivity : BaseMvpActivity() {

    private lateinit var binding: ActivityMainBinding
    private var mediaController: MediaController? = null
    /**
     * Index into animatedViews of the next view to fade in; startFadeInAnimation resets it to 0
     * and each run of animationRunnable advances it by one.
     */
    private var animationStep = 0
    private var videoSeeked = false
    /**
     * Order matters: indices 0 and 1 use the header animator, later ones the content animator, and
     * the index-based steps in animationRunnable act on this list.
     */
    private var animatedViews: List<View> = emptyList()

    override fun applyDefaultSystemBars() {
        applySystemBarStyle()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        WelcomeComponent.builder()
            .appComponent(getAppComponent(this))
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        // 系统栏 inset 适配
        binding.root.applySystemInsets(top = true, bottom = true)

        setContentView(binding.root)
        binding.apply {
            headerLayout.titleText.text = getString(R.string.welcome_first_title)
            headerLayout.subtitleText.text = getString(R.string.welcome_first_description)
            footerLayout.titleText.text = getString(R.string.welcome_second_title)
            footerLayout.subtitleText.text = getString(R.string.welcome_second_description)
            bottomLayout.titleText.text = getString(R.string.welcome_third_title)
            bottomLayout.subtitleText.text = getString(R.string.welcome_third_description)
            bottomLayout.divider.visibility = View.GONE
        }
        setHeading(binding.titleText, true)
        setHeading(binding.headerLayout.titleText, clearContentDescription = true)
        setHeading(binding.footerLayout.titleText, clearContentDescription = true)
        setHeading(binding.bottomLayout.titleText, clearContentDescription = true)
        binding.stickyButton.setOnPrimaryButtonClickListener {
            // Only sent once playback has passed the 50 ms point the video is seeked to on first
            // prepare, so an unplayed video sends no event.
            if (binding.videoView.currentPosition > 50) {
                analytics.sendEvent2(
                    AnalyticsEvent("auth_tutorial_video_played_time")
                            .addParameter("value", getLastPlaybackPosition() / 1000)
                )
            }
            openOnboarding()
        }
        animatedViews = listOf(
            binding.contentLayout, binding.frameContainer,
            binding.headerLayout.panelLayout, binding.footerLayout.panelLayout,
            binding.bottomLayout.panelLayout, binding.stickyButton
        )
        setupVideo()
        startFadeInAnimation()
    }

    // The fullscreen player returns its playback position as the result code
    private val fullscreenLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        restoreVideoPosition(result.resultCode)
    }

    /**
     * Receives the result code of the fullscreen player; if that activity finishes without setting
     * one, the code is RESULT_CANCELED, which is 0, and the video goes back to the start.
     */
    private fun restoreVideoPosition(position: Int) {
        binding.videoView.apply {
            seekToPosition(position)
        }
    }

    private fun openOnboarding() {
        ContextCompat.startActivity(
            this,
            NavigatorImpl.onBoardingIntent(),
            ActivityOptionsCompat.makeSceneTransitionAnimation(this).toBundle()
        )
    }

    /**
     * 設置視頻播放
     */
    private fun setupVideo() {
        // Any failure while setting up the video is logged and swallowed, so the rest of the
        // screen and the fade-in still run.
        try {
            mediaController = MediaController(this)
            // An android.resource URI built from the package name addresses the raw video bundled
            // with the app.
            val videoUri = Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(packageName)
                .path("raw/valrevan_authenticator_v10")
                .build()
            binding.videoView.apply {
                setMediaController(mediaController)
                setVideoURI(videoUri)
                setOnPreparedListener {
                    mediaController?.setAnchorView(this)
                    // The prepared callback can run more than once as the VideoView re-prepares;
                    // videoSeeked keeps the seek to the first time, while the progress checker is
                    // set up on every prepare.
                    if (!videoSeeked) {
                        seekTo(50)
                        videoSeeked = true
                    }
                    setupVideoProgressChecker(binding.videoView, analytics, binding.videoView.duration)
                }
            }
            binding.imageView.setOnClickListener {
                val playbackPosition = binding.videoView.getPlaybackPositionAdjusted()
                binding.videoView.pause()
                activityLauncher.launchForResult(
                    this,
                    Intent(this, WelcomeFullscreenVideoActivity::class.java).apply {
                        putExtra("EXTRA_VIDEO_PLAYBACK_POSITION", playbackPosition)
                    },
                    fullscreenLauncher
                )
            }
            // The controller is a floating window anchored to the video, so any scroll of the
            // content hides it instead of leaving it behind.
            binding.scrollContent.viewTreeObserver.addOnScrollChangedListener {
                mediaController?.hide()
            }
        } catch (e: Exception) {
            Timber.e(e, "setupVideo() failed.")
        }
    }

    /**
     * Each run fades in animatedViews[animationStep] and reposts itself 1000 ms later until the
     * step reaches the list size. With six views, steps 0 to 5 animate, and the run after step 5
     * finds 6 < 6 false and stops reposting.
     */
    private val animationRunnable = object : Runnable {

        override fun run() {
            val size = animatedViews.size
            if (animationStep < size) {
                try {
                    AnimatorInflater.loadAnimator(
                        this@WelcomeActivity,
                        if (animationStep < 2) R.animator.welcome_fade_in_header
                        else R.animator.welcome_fade_in_content
                    ).apply {
                        setTarget(animatedViews[animationStep])
                    }.start()
                    when (animationStep) {
                        3 -> { mediaController?.show(10000) }
                    }
                    // To last position
                    when (animationStep) {
                        // With six views size - 3 is 3, so the scroll to the bottom falls on the
                        // same step as showing the controller.
                        size - 3 -> binding.scrollContent.fullScroll(View.FOCUS_DOWN)
                    }
                    handler.postDelayed(this, 1000)
                } catch (e: Exception) {
                    Timber.e(e, "animationRunnable failed at step $animationStep")
                }
                // The increment sits outside the try, so a step that throws stops the sequence,
                // since its repost never ran.
                animationStep++
            }
        }
    }

    /**
     * 啟動入场动画
     */
    private fun startFadeInAnimation() {
        animationStep = 0

        binding.apply {
            // Every view in animatedViews starts transparent so it stays hidden until its step
            // animates it.
            contentLayout.alpha = 0f
            frameContainer.alpha = 0f
            headerLayout.panelLayout.alpha = 0f
            footerLayout.panelLayout.alpha = 0f
            bottomLayout.panelLayout.alpha = 0f
            stickyButton.alpha = 0f
        }

        // If posting fails, all views are made opaque so the screen is not left blank.
        try {
            handler.postDelayed(animationRunnable, 400)
        } catch (e: Exception) {
            Timber.e(e, "startFadeInAnimation() failed. Show all views instead.")
            binding.apply {
                contentLayout.alpha = 1f
                frameContainer.alpha = 1f
                headerLayout.panelLayout.alpha = 1f
                footerLayout.panelLayout.alpha = 1f
                bottomLayout.panelLayout.alpha = 1f
                stickyButton.alpha = 1f
            }
        }
    }

    companion object
}
