package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The view contract of the QR code scanning screen.
 */
public final class QRCodeScanContract {

    public interface View extends BaseView {
    }
}
