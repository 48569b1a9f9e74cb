/*
 * Callbacks a video upload job uses to report success with a session, or failure.
 */
package com.telrofen.welcome_sdk.commons.video_upload;

public interface VideoUploadJobListener {
    void onVideoUploadComplete(String session);

    void onVideoUploadFailed();
}
