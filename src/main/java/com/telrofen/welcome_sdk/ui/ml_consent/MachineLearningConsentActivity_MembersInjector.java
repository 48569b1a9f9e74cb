/*
 * Fills the consent activity's presenter field from a provider, so the activity receives a
 * presenter it does not build itself; injectMembers resolves the provider, and injectPresenter
 * does the assignment.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MachineLearningConsentActivity_MembersInjector implements MembersInjector<MachineLearningConsentActivity> {
  /**
   * Queried once per injectMembers call; whether repeated calls hand back the same presenter
   * depends on the provider's own scoping.
   */
  private final Provider<MachineLearningConsentPresenter> presenterProvider;

  public MachineLearningConsentActivity_MembersInjector(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MachineLearningConsentActivity> create(
      Provider<MachineLearningConsentPresenter> presenterProvider) {
    return new MachineLearningConsentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MachineLearningConsentActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MachineLearningConsentActivity instance,
      MachineLearningConsentPresenter presenter) {
    // The field is written directly from another class, so it must stay non-private and visible
    // within this package.
    instance.presenter = presenter;
  }
}
