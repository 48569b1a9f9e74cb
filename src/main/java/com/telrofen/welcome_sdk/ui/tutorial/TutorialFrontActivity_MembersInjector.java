/*
 * Injects a TutorialFrontPresenter into TutorialFrontActivity; injectMembers fetches one presenter
 * from the provider, and injectMPresenter stores it in the activity's presenter field.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TutorialFrontActivity_MembersInjector implements MembersInjector<TutorialFrontActivity> {
  private final Provider<TutorialFrontPresenter> mPresenterProvider;

  public TutorialFrontActivity_MembersInjector(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialFrontActivity> create(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    return new TutorialFrontActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public final void injectMembers(TutorialFrontActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialFrontActivity instance,
      TutorialFrontPresenter mPresenter) {
    // Direct assignment without a null check, so the activity receives exactly what the provider
    // returned and any earlier presenter is replaced.
    instance.presenter = mPresenter;
  }
}
