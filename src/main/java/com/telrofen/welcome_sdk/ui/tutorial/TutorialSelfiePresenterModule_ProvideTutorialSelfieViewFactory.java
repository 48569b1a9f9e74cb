/*
 * Supplies the tutorial selfie view for dependency injection by delegating to a
 * TutorialSelfiePresenterModule. A component builds one instance through create, then calls get,
 * which goes through getView to the static provideTutorialSelfieView. That method asks the module
 * for the view and passes the result through Dagger's null check. Nothing is cached, so every get
 * reaches the module again. The two static int fields are shared by all instances and by the
 * static methods.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory implements Factory {
   /**
    * Both counters stay within 0..127 because each update stores a sum modulo 128; on the first
    * create, msService is 0, so 0 + 105 = 105 is stored into msCommuteMask.
    */
   private static int msService;
   private static int msCommuteMask = 1;
   private final TutorialSelfiePresenterModule module;

   public TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory(TutorialSelfiePresenterModule module) {
      this.module = module;
   }

   public static TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory create(TutorialSelfiePresenterModule module) {
      TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory factory = new TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory(module);
      int counter = msService + 105;
      msCommuteMask = counter % 128;
      if(counter % 2 != 0) ;

      return factory;
   }

   /**
    * Reads the view from the module on each call and passes it through Preconditions.e before returning it.
    */
   public static TutorialSelfieContract.View provideTutorialSelfieView(TutorialSelfiePresenterModule module) {
      int counter = msCommuteMask + 61;
      msService = counter % 128;
      if(counter % 2 == 0) ;

      // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
      // view reaching the caller is never null.
      TutorialSelfieContract.View view = Preconditions.checkNotNullFromProvides(module.provideTutorialSelfieView());
      counter = msCommuteMask + 35;
      msService = counter % 128;
      if(counter % 2 != 0) ;

      return view;
   }

   @Override
   public final Object get() {
      int counter = msCommuteMask + 17;
      msService = counter % 128;
      TutorialSelfieContract.View view;
      if(counter % 2 != 0) {
         this.getView();
         throw null;
      } else {
         view = this.getView();
      }

      counter = msService + 93;
      msCommuteMask = counter % 128;
      if(counter % 2 == 0) {
         throw null;
      }

      return view;
   }

   public final TutorialSelfieContract.View getView() {
      int counter = msService + 55;
      msCommuteMask = counter % 128;
      if(counter % 2 != 0) ;

      TutorialSelfieContract.View view = provideTutorialSelfieView(this.module);
      counter = msCommuteMask + 93;
      msService = counter % 128;
      if(counter % 2 != 0) ;

      return view;
   }
}
