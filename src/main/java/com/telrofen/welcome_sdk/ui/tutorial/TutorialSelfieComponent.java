/*
 * Declares the activity-scoped entry point that injects TutorialSelfieActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface TutorialSelfieComponent {
    void inject(TutorialSelfieActivity mTutorialSelfieActivity);
}
