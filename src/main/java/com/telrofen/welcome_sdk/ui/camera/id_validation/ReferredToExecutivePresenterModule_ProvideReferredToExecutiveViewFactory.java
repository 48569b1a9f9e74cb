/*
 * Supplies ReferredToExecutiveContract.View by calling provideReferredToExecutiveView on a held
 * ReferredToExecutivePresenterModule. Requests can come through get or through the static helper
 * when the caller already holds a module.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory implements Factory<ReferredToExecutiveContract.View> {
  private final ReferredToExecutivePresenterModule module;

  public ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(
      ReferredToExecutivePresenterModule module) {
    this.module = module;
  }

  @Override
  public ReferredToExecutiveContract.View get() {
    return provideReferredToExecutiveView(module);
  }

  public static ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory create(
      ReferredToExecutivePresenterModule module) {
    return new ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(module);
  }

  public static ReferredToExecutiveContract.View provideReferredToExecutiveView(
      ReferredToExecutivePresenterModule instance) {
    // If the module method returns null, this throws rather than handing a null view to whatever
    // depends on it.
    return Preconditions.checkNotNullFromProvides(instance.provideReferredToExecutiveView());
  }
}
