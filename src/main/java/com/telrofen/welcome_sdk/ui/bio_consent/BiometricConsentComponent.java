/*
 * Declares the activity-scoped component that injects dependencies into a
 * BiometricConsentActivity.
 */
package com.telrofen.welcome_sdk.ui.bio_consent;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface BiometricConsentComponent {
    void inject(BiometricConsentActivity activity);
}
