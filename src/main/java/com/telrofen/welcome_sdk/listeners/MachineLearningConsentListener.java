/*
 * Callback invoked with a MachineLearningConsentResult when the machine learning consent step
 * completes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;

@Keep
public interface MachineLearningConsentListener extends BaseListener {

    void onMachineLearningConsentCompleted(MachineLearningConsentResult machineLearningConsentResult);

}
