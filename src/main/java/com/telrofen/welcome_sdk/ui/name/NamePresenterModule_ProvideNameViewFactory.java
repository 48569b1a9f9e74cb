/*
 * Hands out the name view by delegating to the held module and rejecting null.
 */
package com.telrofen.welcome_sdk.ui.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NamePresenterModule_ProvideNameViewFactory implements Factory<NameContract.View> {
  private final NamePresenterModule module;

  public NamePresenterModule_ProvideNameViewFactory(NamePresenterModule module) {
    this.module = module;
  }

  public static NamePresenterModule_ProvideNameViewFactory create(NamePresenterModule module) {
    return new NamePresenterModule_ProvideNameViewFactory(module);
  }

  public static NameContract.View provideNameView(NamePresenterModule instance) {
    // A null from the module throws NullPointerException here instead of reaching the presenter
    // constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideNameView());
  }

  @Override
  public NameContract.View get() {
    // Asks the module anew on every call.
    return provideNameView(module);
  }
}
