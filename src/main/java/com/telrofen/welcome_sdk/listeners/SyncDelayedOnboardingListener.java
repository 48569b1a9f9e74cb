/*
 * Ends a delayed onboarding sync through exactly one of three callbacks: a
 * DelayedOnboardingSyncResult, a DelayedOnboardingSyncError, or cancellation with no data.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncResult;

@Keep
public interface SyncDelayedOnboardingListener {

    void onDelayedOnboardingSyncCompleted(DelayedOnboardingSyncResult result);

    void onError(DelayedOnboardingSyncError error);

    void onCancelled();
}
