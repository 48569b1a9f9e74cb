/*
 * Activity-scoped component whose one method injects a GovernmentValidationActivity's
 * dependencies.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface GovernmentValidationComponent {
    void inject(GovernmentValidationActivity activity);
}
