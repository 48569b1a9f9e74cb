/*
 * Declares the activity-scoped entry point that injects TutorialPassportActivity.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface TutorialPassportComponent {
    void inject(TutorialPassportActivity mTutorialPassportActivity);
}
