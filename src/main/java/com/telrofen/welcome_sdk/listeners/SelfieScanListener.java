/*
 * Receives a selfie scan's result, plus BaseListener's error and cancellation callbacks.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.SelfieScanResult;

@Keep
public interface SelfieScanListener extends BaseListener {

    void onSelfieScanCompleted(SelfieScanResult result);
}
