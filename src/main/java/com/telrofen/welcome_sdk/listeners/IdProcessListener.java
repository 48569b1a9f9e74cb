/*
 * Callback invoked with an IdProcessResult once the ID has been processed.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.IdProcessResult;

@Keep
public interface IdProcessListener extends BaseListener {

    void onIdProcessed(IdProcessResult idProcessResult);

}
