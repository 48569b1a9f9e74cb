package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

/**
 * Activity-scoped bindings are shared for the life of one component instance.
 */
@ActivityScope
public interface SelfieComponent {

    void inject(SelfieActivity activity);
}
