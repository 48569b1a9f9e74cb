package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

import java.io.File;

/**
 * The signature form: the view shows whether the signature is being sent; the presenter sends the drawn
 * signature's image.
 */
public interface BaseSignatureFormContract {

    interface View extends BaseView {
        void showLoading(boolean loading);
    }

    interface Presenter extends BasePresenter {
        void sendSignature(File signature);
    }
}
