package com.telrofen.welcome_sdk.ui.camera.qr_code;

import qq.c_2;
import qq.e_2;

public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements c_2 {
  private final QRCodeScanPresenterModule module;

  public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule module) {
    this.module = module;
  }

  /**
   * Delegates on each call with no caching, so the module is asked again every time.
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
   * The static form needs no factory instance; the module's view is passed through e_2.e before
   * return.
   */
  public static QRCodeScanContract.View provideQRCodeScanView(QRCodeScanPresenterModule instance) {
    return e_2.e(instance.provideQRCodeScanView());
  }
}
