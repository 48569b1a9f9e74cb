package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The view and presenter contracts shared by the document and ID capture screens.
 */
public final class BaseValidationContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter {
    }
}
