/*
 * Supplies ProcessIdContract.View by calling provideProcessIdView on a held
 * ProcessIdPresenterModule. Both get and the static helper reach that module method on every
 * request, and this class keeps no result.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory
    implements Factory<ProcessIdContract.View> {
  private final ProcessIdPresenterModule module;

  public ProcessIdPresenterModule_ProvideProcessIdViewFactory(
      ProcessIdPresenterModule module) {
    this.module = module;
  }

  public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(
      ProcessIdPresenterModule module) {
    return new ProcessIdPresenterModule_ProvideProcessIdViewFactory(module);
  }

  public static ProcessIdContract.View provideProcessIdView(
      ProcessIdPresenterModule instance) {
    // If the module method returns null, this throws instead of passing a null view on to its
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessIdView());
  }

  @Override
  public ProcessIdContract.View get() {
    return provideProcessIdView(module);
  }
}
