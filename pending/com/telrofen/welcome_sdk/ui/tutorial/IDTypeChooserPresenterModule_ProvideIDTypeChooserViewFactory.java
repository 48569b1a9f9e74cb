package com.telrofen.welcome_sdk.ui.tutorial;

import qq.c_2;
import qq.e_2;

/**
 * Supplies the chooser View by delegating to the module it was built with.
 */
public final class IDTypeChooserPresenterModule_ProvideIDTypeChooserViewFactory implements c_2 {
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
   * Static path used by get(); the module's result is passed through e_2.e before it is returned.
   */
  public static IDTypeChooserContract.View provideIDTypeChooserView(
      IDTypeChooserPresenterModule instance) {
    return e_2.e(instance.provideIDTypeChooserView());
  }
}
