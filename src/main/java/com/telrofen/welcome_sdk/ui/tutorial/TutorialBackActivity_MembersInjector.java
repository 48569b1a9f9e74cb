/*
 * Injects a TutorialBackPresenter into TutorialBackActivity: injectMembers takes one presenter
 * from the provider per call and hands it to injectMPresenter, which writes the activity's
 * presenter field.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TutorialBackActivity_MembersInjector implements MembersInjector<TutorialBackActivity> {
  private final Provider<TutorialBackPresenter> mPresenterProvider;

  public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialBackActivity> create(
      Provider<TutorialBackPresenter> mPresenterProvider) {
    return new TutorialBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public final void injectMembers(TutorialBackActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialBackActivity instance,
      TutorialBackPresenter mPresenter) {
    // Plain field assignment, so the activity's presenter field must be visible to this package,
    // and it is overwritten if injection runs twice.
    instance.presenter = mPresenter;
  }
}
