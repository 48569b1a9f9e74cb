/*
 * Builds IDTypeChooserPresenter objects from two providers, one for the repository and one for the
 * chooser view. Each get() pulls a value from both providers and passes them to newInstance, which
 * calls the constructor; the factory keeps no presenter of its own.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IDTypeChooserPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  private final Provider<IDTypeChooserContract.View> viewProvider;

  public IDTypeChooserPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<IDTypeChooserContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public final IDTypeChooserPresenter get() {
    // The repository is fetched before the view, matching the constructor's argument order;
    // nothing is cached here, so every call yields a new presenter.
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }

  public static IDTypeChooserPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<IDTypeChooserContract.View> viewProvider) {
    return new IDTypeChooserPresenter_Factory(mIncodeWelcomeRepositoryProvider, viewProvider);
  }

  public static IDTypeChooserPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository,
      IDTypeChooserContract.View view) {
    return new IDTypeChooserPresenter(mIncodeWelcomeRepository, view);
  }
}
