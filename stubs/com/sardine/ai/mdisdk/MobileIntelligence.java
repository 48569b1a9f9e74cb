/*
 * Stand-in for the Sardine device-risk SDK (com.sardine.ai.mdisdk), which no registry serves. It holds
 * only the members the onboarding SDK calls: init() keeps the session's options, updateOptions() the
 * flow, and submitData() hands what was collected on: here to no risk service, so it succeeds once the
 * SDK is initialised and fails before.
 */
package com.sardine.ai.mdisdk;

import android.content.Context;

public final class MobileIntelligence {

    /** Hears how a call to the risk service ended. */
    public interface Callback<T> {
        void onSuccess(T response);

        void onError(Exception exception);
    }

    /** What the risk service answers to submitted data. */
    public static final class SubmitResponse {
    }

    private static Options options;
    private static String flow;

    private MobileIntelligence() {
    }

    public static synchronized void init(Context context, Options options) {
        MobileIntelligence.options = options;
    }

    public static synchronized void updateOptions(UpdateOptions updateOptions) {
        flow = updateOptions.getFlow();
    }

    public static void submitData(Callback<SubmitResponse> callback) {
        if (options == null) {
            callback.onError(new IllegalStateException("MobileIntelligence is not initialised"));
        } else {
            callback.onSuccess(new SubmitResponse());
        }
    }
}
