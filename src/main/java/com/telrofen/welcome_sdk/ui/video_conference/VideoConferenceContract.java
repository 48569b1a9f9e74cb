package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The View takes each chat message into the conference's chat; the Presenter hears what the call's
 * session signals.
 */
public interface VideoConferenceContract {

    interface View extends BaseView {
        void showChatMessage(VideoConferenceChatMessage message);
    }

    interface Presenter extends BasePresenter {
        void onEventDataReceived(String type, String data, String connectionId);
    }
}
