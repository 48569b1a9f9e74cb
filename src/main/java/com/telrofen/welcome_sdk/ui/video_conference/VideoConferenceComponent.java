package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

/**
 * Activity-scoped graph; call inject before the activity uses its presenter.
 */
@ActivityScope
public interface VideoConferenceComponent {
  void inject(VideoConferenceActivity activity);
}
