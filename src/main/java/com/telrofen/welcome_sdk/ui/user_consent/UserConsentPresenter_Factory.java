/*
 * Dagger factory that builds a UserConsentPresenter from a repository and a view. get pulls one
 * instance from each provider, repository first, and hands both to newInstance, which calls the
 * presenter constructor, so every get call constructs a separate presenter.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserConsentPresenter_Factory implements Factory<UserConsentPresenter> {
   private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;
   private final Provider<UserConsentContract.View> viewProvider;

   public UserConsentPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<UserConsentContract.View> provider2) {
      mIncodeWelcomeRepositoryProvider = provider;
      viewProvider = provider2;
   }

   public static UserConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<UserConsentContract.View> provider2) {
      return new UserConsentPresenter_Factory(provider, provider2);
   }

   public static UserConsentPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, UserConsentContract.View view) {
      return new UserConsentPresenter(incodeWelcomeRepository, view);
   }

   @Override // javax.inject.Provider
   public final UserConsentPresenter get() {
      // Argument order matches the presenter constructor: repository first, then view.
      return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
   }
}
