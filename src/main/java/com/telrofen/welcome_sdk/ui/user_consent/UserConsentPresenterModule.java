package com.telrofen.welcome_sdk.ui.user_consent;

/**
 * This is a Dagger 2 module which will inject corresponding View to Dagger 2 graph
 */
public class UserConsentPresenterModule {

    /**
     * A module keeps one view for its lifetime; a new screen needs a new module.
     */
    private final UserConsentContract.View mView;

    public UserConsentPresenterModule(UserConsentContract.View view) {
        mView = view;
    }

    UserConsentContract.View provideUserConsentView() {
        return mView;
    }

}
