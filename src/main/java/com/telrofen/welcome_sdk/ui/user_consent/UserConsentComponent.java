package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface UserConsentComponent {
  /**
   * Entry point that fills the injected members of a user consent activity.
   */
  void inject(UserConsentActivity userConsentActivity);
}
