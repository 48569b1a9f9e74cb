/*
 * Receives a face match's result, plus BaseListener's error and cancellation callbacks.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.FaceMatchResult;

@Keep
public interface FaceMatchListener extends BaseListener {

    void onFaceMatchCompleted(FaceMatchResult result);
}
