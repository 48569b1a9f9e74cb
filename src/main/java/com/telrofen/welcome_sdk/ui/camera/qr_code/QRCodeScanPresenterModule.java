/*
 * Holds the QRCodeScanContract.View given at construction and returns that same instance on each
 * request.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

public class QRCodeScanPresenterModule {
    private final QRCodeScanContract.View mView;

    public QRCodeScanPresenterModule(QRCodeScanContract.View mView) {
        this.mView = mView;
    }

    QRCodeScanContract.View provideQRCodeScanView() {
        return mView;
    }
}
