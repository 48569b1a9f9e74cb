/*
 * Builds TutorialSelfiePresenter instances for dependency injection from a provider of the
 * tutorial selfie view. create wraps the provider, and get goes through getPresenter, which pulls
 * a view from the provider and hands it to newInstance, the one place the presenter constructor is
 * called. Every get therefore yields a new presenter and asks the provider for a view again. The
 * two static counters are shared across all instances of this factory.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TutorialSelfiePresenter_Factory implements Factory {
   private static int componentVersionCounter = 1;
   private static int serviceIdCounter;
   /**
    * Queried once per getPresenter call; whether the same view comes back each time is decided by
    * the provider.
    */
   private final Provider<TutorialSelfieContract.View> viewProvider;

   public TutorialSelfiePresenter_Factory(Provider<TutorialSelfieContract.View> viewProvider) {
      this.viewProvider = viewProvider;
   }

   public static TutorialSelfiePresenter_Factory create(Provider<TutorialSelfieContract.View> provider) {
      TutorialSelfiePresenter_Factory factory = new TutorialSelfiePresenter_Factory(provider);
      int counter = componentVersionCounter + 45;
      serviceIdCounter = counter % 128;
      if(counter % 2 != 0) {
         counter = 87 / 0;
      }

      return factory;
   }

   public static TutorialSelfiePresenter newInstance(TutorialSelfieContract.View view) {
      TutorialSelfiePresenter presenter = new TutorialSelfiePresenter(view);
      int counter = componentVersionCounter + 111;
      serviceIdCounter = counter % 128;
      if(counter % 2 != 0) ;

      return presenter;
   }

   @Override
   public final Object get() {
      int counter = componentVersionCounter + 89;
      serviceIdCounter = counter % 128;
      TutorialSelfiePresenter presenter;
      if(counter % 2 != 0) {
         this.getPresenter();
         throw null;
      } else {
         presenter = this.getPresenter();
      }

      counter = componentVersionCounter + 23;
      serviceIdCounter = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }

      return presenter;
   }

   public final TutorialSelfiePresenter getPresenter() {
      int counter = componentVersionCounter + 119;
      serviceIdCounter = counter % 128;
      if(counter % 2 != 0) ;

      // The view is fetched before the presenter exists, so a failure inside the provider leaves
      // no presenter built.
      TutorialSelfiePresenter presenter = newInstance(this.viewProvider.get());
      counter = componentVersionCounter + 39;
      serviceIdCounter = counter % 128;
      if(counter % 2 != 0) {
         throw null;
      }

      return presenter;
   }
}
