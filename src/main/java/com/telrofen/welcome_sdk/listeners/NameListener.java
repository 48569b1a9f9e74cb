/*
 * Callback invoked with a NameResult when adding the user's name completes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.NameResult;

@Keep
public interface NameListener extends BaseListener {

    void onAddNameCompleted(NameResult nameResult);

}
