package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.camera.analysis.FrameAnalyzer;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * The contracts of the QR code scanning screen: the presenter reads each camera frame for a QR
 * code, and is told the value that the screen takes from it.
 */
public final class QRCodeScanContract {

    public interface View extends BaseView {
    }

    public interface Presenter extends BasePresenter, FrameAnalyzer<String> {

        void onQrCodeRead(String value);
    }
}
