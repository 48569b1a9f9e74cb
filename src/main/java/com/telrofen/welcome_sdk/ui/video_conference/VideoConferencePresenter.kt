package com.telrofen.welcome_sdk.ui.video_conference

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository

/**
 * The video conference's presenter: what the call's session signals (see [VideoConferenceSignalListener])
 * reaches the screen's chat when it reads as a chat message. No file says where the session's key, id
 * and token come from, so nothing here opens one.
 */
class VideoConferencePresenter(
    repository: IncodeWelcomeRepository,
    private val view: VideoConferenceContract.View,
) : VideoConferenceContract.Presenter {

    override fun onEventDataReceived(type: String?, data: String?, connectionId: String) {
        data?.let(VideoConferenceChatMessage::fromMessage)?.let(view::showChatMessage)
    }

    override fun onDestroy() = Unit
}
