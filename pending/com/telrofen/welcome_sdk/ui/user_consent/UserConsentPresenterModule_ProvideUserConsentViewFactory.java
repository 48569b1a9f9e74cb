package com.telrofen.welcome_sdk.ui.user_consent;

import qq.c_2;
import qq.e_2;

/**
 * Supplies the view held by a UserConsentPresenterModule, so it can be passed to
 * UserConsentPresenter_Factory.
 */
public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements c_2<UserConsentContract.View> {
   private final UserConsentPresenterModule module;

   public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule userConsentPresenterModule) {
      module = userConsentPresenterModule;
   }

   public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule userConsentPresenterModule) {
      return new UserConsentPresenterModule_ProvideUserConsentViewFactory(userConsentPresenterModule);
   }

   /**
    * Static form lets generated code get the view from a module without creating a factory.
    */
   public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule userConsentPresenterModule) {
      return e_2.e(userConsentPresenterModule.provideUserConsentView());
   }

   @Override // javax.inject.Provider
   public final UserConsentContract.View get() {
      // Asks the module again on each call. The module always returns the view it was built with.
      return provideUserConsentView(module);
   }
}
