/*
 * Groups the government validation screen's two roles: the presenter declares validate and
 * publishing a GovernmentValidationResult, and the view learns whether identity was verified, or
 * gets a Throwable or an integer status code.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class GovernmentValidationContract {

    public interface View extends BaseView {

        void onIdentityNotVerified();

        void onError(Throwable error);

        void onIdentityVerified();

        void onGovernmentValidationError(int statusCode);
    }

    public interface Presenter extends BasePresenter {

        void validate();

        void publishResult(GovernmentValidationResult result);
    }
}
