package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import pq.b_2;

/**
 * Fills TutorialBackActivity's presenter field from the provider given at creation.
 */
public final class TutorialBackActivity_MembersInjector implements b_2<TutorialBackActivity> {
  private final Provider<TutorialBackPresenter> mPresenterProvider;

  public TutorialBackActivity_MembersInjector(Provider<TutorialBackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static b_2<TutorialBackActivity> create(
      Provider<TutorialBackPresenter> mPresenterProvider) {
    return new TutorialBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public final void injectMembers(TutorialBackActivity instance) {
    // The provider is asked on each injection, so the field gets whatever it returns at that
    // moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TutorialBackActivity instance,
      TutorialBackPresenter mPresenter) {
    // Direct field write, so the field cannot be private to the activity.
    instance.presenter = mPresenter;
  }
}
