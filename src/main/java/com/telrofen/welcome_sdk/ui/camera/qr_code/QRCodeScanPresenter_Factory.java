/*
 * Dagger factory that builds a QRCodeScanPresenter from three providers: the repository, a Google
 * Mobile Vision barcode detector and the scan view. Each get call reads every provider and
 * constructs a new presenter, so no presenter instance is kept here. The static newInstance lets a
 * caller that already holds the three dependencies build a presenter without providers.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class QRCodeScanPresenter_Factory implements Factory {
  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<BarcodeDetector> barcodeDetectorProvider;

  private final Provider<QRCodeScanContract.View> viewProvider;

  public QRCodeScanPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<QRCodeScanContract.View> viewProvider) {

    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;

    this.barcodeDetectorProvider = barcodeDetectorProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Returns Object because Factory is implemented raw, so callers of get must cast. Typed callers
   * can use newPresenter instead.
   */
  @Override
  public final Object get() {
    return newPresenter();
  }

  public static QRCodeScanPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<BarcodeDetector> barcodeDetectorProvider,
      Provider<QRCodeScanContract.View> viewProvider) {
    return new QRCodeScanPresenter_Factory(
        incodeWelcomeRepositoryProvider, barcodeDetectorProvider, viewProvider);
  }

  public static QRCodeScanPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
    return new QRCodeScanPresenter(
        incodeWelcomeRepository, barcodeDetector, view);
  }

  public final QRCodeScanPresenter newPresenter() {
    // Java evaluates the arguments left to right, so the providers are read in constructor order:
    // repository, then detector, then view.
    return newInstance(
        incodeWelcomeRepositoryProvider.get(), barcodeDetectorProvider.get(), viewProvider.get());
  }
}
