/*
 * Pairs a name-screen view that toggles its continue button with a presenter that takes the
 * entered name and publishes a result.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class NameContract {

  public interface View extends BaseView {

    void enableContinueButton(boolean firstNameIsValid);
  }

  public interface Presenter extends BasePresenter {

    void submitName(String name);
    void publishResult(NameResult nameResult);
  }
}
