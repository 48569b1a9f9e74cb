/*
 * Callback invoked with a QrFaceLoginResult when the QR face login completes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.QrFaceLoginResult;

@Keep
public interface QrFaceLoginListener extends BaseListener {

    void onQrFaceLoginCompleted(QrFaceLoginResult resultResult);
}
