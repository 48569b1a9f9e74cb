/*
 * Declares the activity-scoped injection entry point that fills a ReferredToExecutiveActivity's
 * fields.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface ReferredToExecutiveComponent {
    void inject(ReferredToExecutiveActivity referredToExecutiveActivity);
}
