/*
 * Injects a presenter into TutorialPassportActivity, which takes TutorialFrontPresenter rather
 * than a passport-specific type. injectMembers asks the provider once per call, and
 * injectMPresenter writes the result into the activity's presenter field.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TutorialPassportActivity_MembersInjector implements MembersInjector<TutorialPassportActivity> {
  /**
   * Typed as TutorialFrontPresenter, so the passport screen shares the front screen's presenter
   * class and binding.
   */
  private final Provider<TutorialFrontPresenter> mPresenterProvider;

  public TutorialPassportActivity_MembersInjector(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialPassportActivity> create(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    return new TutorialPassportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public final void injectMembers(TutorialPassportActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialPassportActivity instance,
      TutorialFrontPresenter mPresenter) {
    instance.presenter = mPresenter;
  }
}
