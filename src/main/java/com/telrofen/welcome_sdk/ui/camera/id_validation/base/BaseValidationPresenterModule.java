/*
 * Keeps the view given at construction and returns that same instance on request, so it can be
 * supplied as a dependency.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

public class BaseValidationPresenterModule {

    private final BaseValidationContract.View mView;

    public BaseValidationPresenterModule(BaseValidationContract.View view) {
        this.mView = view;
    }

    BaseValidationContract.View provideBaseValidationView() {
        return this.mView;
    }
}
