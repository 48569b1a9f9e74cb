/*
 * Declares, under the activity scope, a single method that fills the injected members of a
 * VideoUploadFragment.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface VideoUploadComponent {

    void inject(VideoUploadFragment videoUploadFragment);

}
