/*
 * Supplies the consent view binding by asking the held module for it and rejecting a null reply,
 * so every consumer gets the module's object or an exception.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory implements Factory<MachineLearningConsentContract.View> {
  private final MachineLearningConsentPresenterModule module;

  public MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(MachineLearningConsentPresenterModule module) {
    this.module = module;
  }

  public static MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory create(
      MachineLearningConsentPresenterModule module) {
    return new MachineLearningConsentPresenterModule_ProvideMachineLearningConsentViewFactory(module);
  }

  public static MachineLearningConsentContract.View provideMachineLearningConsentView(
      MachineLearningConsentPresenterModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing view fails at injection time instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideMachineLearningConsentView());
  }

  @Override
  public MachineLearningConsentContract.View get() {
    // Each call asks the module again, so reuse of one view object depends on the module returning
    // the same instance.
    return provideMachineLearningConsentView(module);
  }
}
