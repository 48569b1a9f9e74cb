/*
 * Injection entry point for the consent activity, with its bindings held at activity scope.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.commons.scopes.ActivityScope;

@ActivityScope
public interface MachineLearningConsentComponent {
  void inject(MachineLearningConsentActivity machineLearningConsentActivity);
}
