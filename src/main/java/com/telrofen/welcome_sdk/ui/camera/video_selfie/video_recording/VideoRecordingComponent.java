/*
 * Declares an activity-scoped injection entry point that fills a VideoRecordingFragment's
 * dependencies.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface VideoRecordingComponent {

    void inject(VideoRecordingFragment fragment);

}
