package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * Holds the view and presenter interfaces for the user consent screen, so the two sides depend
 * only on each other's contract.
 */
public final class UserConsentContract {

    public interface View extends BaseView {

        void showCancelDialog();

    }

    public interface Presenter extends BasePresenter {

        /**
         * Submits the user's consent.
         *  @param firstName Firstname of User
         * @param lastName  Lastname of user
         * @param state     State of submission
         */
        void submitUserConsent(String firstName, String lastName, boolean state);

    }

}
