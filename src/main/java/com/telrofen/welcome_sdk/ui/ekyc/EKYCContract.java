/*
 * Defines the eKYC screen roles. The presenter processes an EKYCForm. The view can show a loading
 * state and a success or failure result.
 */
package com.telrofen.welcome_sdk.ui.ekyc;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public interface EKYCContract {
  interface View extends BaseView {
    void showResult(boolean isSuccess);
    void showLoading();
  }

  interface Presenter extends BasePresenter {
    void processEkycForm(EKYCForm form);
  }
}
