/*
 * Supplies the IDTypeChooserContract.View held by an IDTypeChooserPresenterModule to Dagger. get()
 * forwards to the static provideIDTypeChooserView, so both paths ask the module again on each call
 * and apply the same null check.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements Factory {
  private final IDTypeChooserPresenterModule module;

  public IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(
      IDTypeChooserPresenterModule module) {
    this.module = module;
  }

  @Override
  public final IDTypeChooserContract.View get() {
    return provideIDTypeChooserView(module);
  }

  public static IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory create(
      IDTypeChooserPresenterModule module) {
    return new IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory(module);
  }

  /**
   * Static path used by get(); the module's result is passed through Preconditions.e before it is returned.
   */
  public static IDTypeChooserContract.View provideIDTypeChooserView(
      IDTypeChooserPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null view fails here rather than later inside the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideIDTypeChooserView());
  }
}
