/*
 * Forwards each OpenTok session signal to the presenter, passing its type, its payload and the
 * sender's connection id; an empty id is passed when the signal has no connection.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.opentok.android.Connection;
import com.opentok.android.Session;

public final class VideoConferenceSignalListener implements Session.SignalListener {

    public final VideoConferencePresenter presenter;

    public VideoConferenceSignalListener(VideoConferencePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSignalReceived(Session session, String type, String data, Connection connection) {
        String connectionId = connection == null ? "" : connection.getConnectionId();
        presenter.onEventDataReceived(type, data, connectionId);
    }
}
