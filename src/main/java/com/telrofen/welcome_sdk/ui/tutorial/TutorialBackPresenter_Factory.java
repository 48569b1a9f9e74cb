/*
 * Builds TutorialBackPresenter objects from a repository provider and a TutorialContract.View
 * provider. get() reads both providers on each call and passes the results to newInstance, which
 * invokes the constructor directly; no presenter is stored.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TutorialBackPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  /**
   * The view type is TutorialContract.View, the same binding TutorialFrontPresenter_Factory
   * consumes, so both presenters can be fed by one view provider.
   */
  private final Provider<TutorialContract.View> viewProvider;

  public TutorialBackPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final TutorialBackPresenter get() {
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static TutorialBackPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<TutorialContract.View> viewProvider) {
    return new TutorialBackPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  public static TutorialBackPresenter newInstance(
      IncodeWelcomeRepository mIncodeWelcomeRepository, TutorialContract.View view) {
    return new TutorialBackPresenter(mIncodeWelcomeRepository, view);
  }
}
