package com.telrofen.welcome_sdk.ui.ekyb;

import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The business-verification screen hides its form while the checks run, and shows their outcome; the
 * presenter takes the form's fields.
 */
public interface EKYBContract {
  interface View extends BaseView {
    void hideForm();
    void showProcessing();
    void hideProcessing();
    void showResult(boolean isSuccess);
  }

  interface Presenter extends BasePresenter {
    void processFormFields(String firstName, String middleName, String fatherLastName, String motherLastName,
        String email, String phoneNumber, String state, String city, String stateId);
  }
}
