package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The view and presenter contracts of the screen that has the server process the captured ID.
 */
public final class ProcessIdContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter {

        void processId(boolean overrideReviewMode);

        void publishResult();

        void setEnableIdSummaryScreen(boolean enableIdSummaryScreen);
    }
}
