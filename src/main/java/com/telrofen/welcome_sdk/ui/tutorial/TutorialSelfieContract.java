/*
 * Pairs a view that shows either a tutorial screen or an age assurance screen with a presenter
 * whose setupUI receives a cached-selfie flag.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class TutorialSelfieContract {

    public interface View extends BaseView {

        void showTutorialUI();

        void showAgeAssuranceUI();

    }

    public interface Presenter extends BasePresenter {
        void setupUI(boolean cachedSelfie);
    }
}
