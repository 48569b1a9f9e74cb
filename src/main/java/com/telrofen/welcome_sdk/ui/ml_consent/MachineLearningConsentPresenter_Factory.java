/*
 * Builds a consent presenter from a repository and a view, each pulled from its own provider only
 * when get is called. create wraps the two providers into a factory, newInstance takes ready
 * values for callers that already hold them, and get joins the two paths by resolving both
 * providers and passing the results to newInstance.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MachineLearningConsentPresenter_Factory implements Factory<MachineLearningConsentPresenter> {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<MachineLearningConsentContract.View> viewProvider;

  public MachineLearningConsentPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static MachineLearningConsentPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<MachineLearningConsentContract.View> viewProvider) {
    return new MachineLearningConsentPresenter_Factory(incodeWelcomeRepositoryProvider, viewProvider);
  }

  public static MachineLearningConsentPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, MachineLearningConsentContract.View view) {
    return new MachineLearningConsentPresenter(incodeWelcomeRepository, view);
  }

  @Override
  public MachineLearningConsentPresenter get() {
    // The repository provider is resolved before the view provider, and each call constructs a new
    // presenter because this factory keeps nothing between calls.
    return newInstance(incodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }
}
