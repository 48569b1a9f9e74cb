/*
 * Callback invoked with a QESResult when the QES step completes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.QESResult;

@Keep
public interface QESListener extends BaseListener {

    void onQESCompleted(QESResult qesResult);
}
