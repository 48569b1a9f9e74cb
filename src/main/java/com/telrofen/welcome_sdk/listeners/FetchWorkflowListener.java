/*
 * Receives the fetched Workflow list or the Throwable raised instead, independent of BaseListener.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.data.remote.beans.Workflow;

import java.util.List;

@Keep
public interface FetchWorkflowListener {

    void onWorkflowsFetched(List<Workflow> workflows);

    void onError(Throwable error);
}
