/*
 * Declares the activity-scoped injection entry point that fills a ProcessIdActivity's fields.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface ProcessIdComponent {

    void inject(ProcessIdActivity activity);
}
