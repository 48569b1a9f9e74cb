package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

/**
 * Activity-scoped component; inject fills the presenter of the given signature form.
 */
@ActivityScope
public interface BaseSignatureFormComponent {
    void inject(BaseSignatureFormActivity baseSignatureFormActivity);
}
