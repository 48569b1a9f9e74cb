package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The view and presenter contracts of the selfie capture screen.
 */
public final class SelfieContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter {
    }
}
