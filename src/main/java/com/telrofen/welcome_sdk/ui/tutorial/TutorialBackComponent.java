/*
 * Declares the activity-scoped entry point that injects TutorialBackActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface TutorialBackComponent {
    void inject(TutorialBackActivity mTutorialBackActivity);
}
