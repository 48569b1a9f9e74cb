/*
 * Injects a TutorialSelfiePresenter into TutorialSelfieActivity: injectMembers obtains one
 * presenter per call from the provider, and injectPresenter assigns it to the activity's presenter
 * field.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TutorialSelfieActivity_MembersInjector implements MembersInjector<TutorialSelfieActivity> {
  private final Provider<TutorialSelfiePresenter> presenterProvider;

  public TutorialSelfieActivity_MembersInjector(
      Provider<TutorialSelfiePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialSelfieActivity> create(
      Provider<TutorialSelfiePresenter> presenterProvider) {
    return new TutorialSelfieActivity_MembersInjector(presenterProvider);
  }

  @Override
  public final void injectMembers(TutorialSelfieActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TutorialSelfieActivity instance,
      TutorialSelfiePresenter presenter) {
    // The field is written without checks and is set only once injectMembers or this method has
    // run, so code reading it earlier sees the activity's own initial value.
    instance.presenter = presenter;
  }
}
