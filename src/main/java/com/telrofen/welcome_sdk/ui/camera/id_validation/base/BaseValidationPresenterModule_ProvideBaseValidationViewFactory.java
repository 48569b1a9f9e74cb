/*
 * Wraps a module as a Dagger Factory whose get returns the view stored in that module, after a
 * null check.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Factory<BaseValidationContract.View> {
  private final BaseValidationPresenterModule module;

  public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(BaseValidationPresenterModule module) {
    this.module = module;
  }

  @Override
  public BaseValidationContract.View get() {
    return provideBaseValidationView(module);
  }

  public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(BaseValidationPresenterModule module) {
    return new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(module);
  }

  public static BaseValidationContract.View provideBaseValidationView(BaseValidationPresenterModule module) {
    // Dagger's checkNotNull throws a NullPointerException if the module returns null, so a missing
    // view fails here rather than later inside the presenter.
    return Preconditions.checkNotNull(module.provideBaseValidationView());
  }
}
