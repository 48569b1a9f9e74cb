/*
 * Dagger factory that supplies the scan view from a QRCodeScanPresenterModule. Both get and
 * provideView pass through the static provideQRCodeScanView, so every call asks the module again
 * and nothing is cached here.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements Factory {
  private final QRCodeScanPresenterModule module;

  public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule module) {
    this.module = module;
  }

  /**
   * Returns Object because the class implements the raw Factory type, so callers of get must cast.
   * Code that needs the typed view can call provideView instead.
   */
  @Override
  public final Object get() {
    return provideView();
  }

  public final QRCodeScanContract.View provideView() {
    return provideQRCodeScanView(module);
  }

  public static QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory create(QRCodeScanPresenterModule module) {
    return new QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(module);
  }

  /**
   * The static form needs no factory instance; the module's view is passed through Preconditions.checkNotNullFromProvides before
   * return.
   */
  public static QRCodeScanContract.View provideQRCodeScanView(QRCodeScanPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideQRCodeScanView());
  }
}
