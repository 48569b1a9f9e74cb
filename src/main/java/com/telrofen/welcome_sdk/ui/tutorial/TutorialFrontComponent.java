/*
 * Declares the activity-scoped entry point that injects TutorialFrontActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface TutorialFrontComponent {
    void inject(TutorialFrontActivity mTutorialFrontActivity);
}
