package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class TutorialContract {

    /**
     * The front and back ID tutorial screens.
     */
    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter {
        /**
         * Stores and publishes a cancelled ID scan result.
         */
        void submitCancelledResult();
    }
}
