package com.telrofen.welcome_sdk.ui.video_conference

import android.os.Bundle
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoConferenceBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.BaseActivity
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * The video conference screen: it holds the conference's chat, which its chat fragment shows and writes
 * to; what the user writes and what the presenter hears from the call join the same list. Leaving the
 * screen cancels the module.
 */
class VideoConferenceActivity : BaseActivity(), VideoConferenceContract.View {

    @Inject
    lateinit var presenter: VideoConferencePresenter

    private lateinit var binding: OnboardSdkVideoConferenceBinding

    override val screenName: ScreenName = ScreenName.VIDEO_CONFERENCE

    override val module: Modules = Modules.CONFERENCE

    /** The chat's messages in the order they came; the chat's adapter reads this list itself. */
    val chatMessages: MutableList<VideoConferenceChatMessage> = mutableListOf()

    /** What the user sends in the chat. */
    val userChatPublishSubject: PublishSubject<VideoConferenceChatMessage> = PublishSubject.create()

    /** Told each time a message joins [chatMessages]. */
    val newChatMessagePublishSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkVideoConferenceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DaggerVideoConferenceComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .videoConferencePresenterModule(VideoConferencePresenterModule(this))
            .build()
            .inject(this)

        disposeOnDestroy.add(userChatPublishSubject.subscribe(::showChatMessage))
    }

    override fun showChatMessage(message: VideoConferenceChatMessage) {
        chatMessages.add(message)
        newChatMessagePublishSubject.onNext(true)
    }

    override fun onBackButtonPressed() {
        IncodeWelcome.getInstance().videoConferenceBus.onNext(VideoConferenceResult(ResultCode.USER_CANCELLED))
        super.onBackButtonPressed()
    }

    override fun safeOnDestroy() {
        presenter.onDestroy()
    }
}
