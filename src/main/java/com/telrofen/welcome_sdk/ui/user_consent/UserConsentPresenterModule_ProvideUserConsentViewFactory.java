/*
 * Dagger factory that supplies the UserConsentContract.View held by a UserConsentPresenterModule.
 * get delegates to the static provideUserConsentView, which calls the module's provider method and
 * passes the result through Preconditions.checkNotNullFromProvides, so a module built with a null
 * view fails with an exception at lookup time instead of injecting null.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Factory<UserConsentContract.View> {
   private final UserConsentPresenterModule module;

   public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule userConsentPresenterModule) {
      module = userConsentPresenterModule;
   }

   public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule userConsentPresenterModule) {
      return new UserConsentPresenterModule_ProvideUserConsentViewFactory(userConsentPresenterModule);
   }

   public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule userConsentPresenterModule) {
      return Preconditions.checkNotNullFromProvides(userConsentPresenterModule.provideUserConsentView());
   }

   @Override // javax.inject.Provider
   public final UserConsentContract.View get() {
      return provideUserConsentView(module);
   }
}
