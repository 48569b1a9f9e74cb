/*
 * Pairs a view that shows a consent link and text with a presenter that fetches consent for an
 * interview, step and language, submits a boolean choice and publishes a result.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

public final class MachineLearningConsentContract {

  public interface View extends BaseView {
    void showConsent(String url, String text);
  }

  public interface Presenter extends BasePresenter {
    void publishResult(MachineLearningConsentResult machineLearningConsentResult);
    void getConsent(String interviewID, String stepID, String language);
    void submitConsent(boolean consentAccepted);
  }
}
