/*
 * Callback invoked with a DynamicFormsResult when the dynamic forms step completes, extending
 * BaseListener.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.DynamicFormsResult;

@Keep
public interface DynamicFormsListener extends BaseListener {

    void onDynamicFormsCompleted(DynamicFormsResult result);
}
