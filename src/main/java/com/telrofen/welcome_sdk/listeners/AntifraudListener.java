/*
 * Callback invoked with an AntifraudResult when the antifraud step completes, extending
 * BaseListener.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.AntifraudResult;

@Keep
public interface AntifraudListener extends BaseListener {

    void onAntifraudCompleted(AntifraudResult antifraudResult);
}
