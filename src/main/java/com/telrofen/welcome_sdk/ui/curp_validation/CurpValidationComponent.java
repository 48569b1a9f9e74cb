/*
 * Activity-scoped Dagger component whose inject fills a CurpValidationActivity's injected members.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface CurpValidationComponent {
    void inject(CurpValidationActivity curpValidationActivity);
}
