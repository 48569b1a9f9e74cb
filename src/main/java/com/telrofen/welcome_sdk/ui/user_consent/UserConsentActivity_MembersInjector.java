/*
 * Dagger members injector for UserConsentActivity: injectMembers asks the presenter provider for
 * an instance on each call and writes it into the activity's presenter field through
 * injectPresenter, a static setter usable without an injector instance.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserConsentActivity_MembersInjector implements MembersInjector<UserConsentActivity> {
   private final Provider<UserConsentPresenter> presenterProvider;

   public UserConsentActivity_MembersInjector(Provider<UserConsentPresenter> provider) {
      presenterProvider = provider;
   }

   public static MembersInjector<UserConsentActivity> create(Provider<UserConsentPresenter> provider) {
      return new UserConsentActivity_MembersInjector(provider);
   }

   public static void injectPresenter(UserConsentActivity userConsentActivity, UserConsentPresenter presenter) {
      userConsentActivity.presenter = presenter;
   }

   public final void injectMembers(UserConsentActivity userConsentActivity) {
      // The provider is queried on every injection, so each injected activity gets whatever
      // instance that provider returns at that moment.
      injectPresenter(userConsentActivity, presenterProvider.get());
   }
}
