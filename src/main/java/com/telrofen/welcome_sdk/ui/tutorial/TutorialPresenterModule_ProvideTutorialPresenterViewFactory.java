/*
 * Supplies the TutorialContract.View from a TutorialPresenterModule; this is the view type both
 * tutorial presenter factories here consume. get() delegates to the static
 * provideTutorialPresenterView, so each call queries the module again.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements Factory {
  private final TutorialPresenterModule module;

  public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(TutorialPresenterModule module) {
    this.module = module;
  }

  @Override
  public final TutorialContract.View get() {
    return provideTutorialPresenterView(module);
  }

  public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(
      TutorialPresenterModule module) {
    return new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(module);
  }

  /**
   * Throws a NullPointerException when the module yields null, so a missing view is caught when it
   * is provided.
   */
  public static TutorialContract.View provideTutorialPresenterView(TutorialPresenterModule instance) {
    // The module's own provider method result is passed through Preconditions.e before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTutorialPresenterView());
  }
}
